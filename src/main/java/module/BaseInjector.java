package module;

import android.content.Context;

import app.background.tasks.ResultHolder;
import app.common.DataSourceProvider;
import app.nativelib.NativeLibUtils;
import data.BgDataModel;
import data.RegionBitmapLoader;
import data.RegionCallback;
import section.SectionFactory;
import selector.WallpaperSelector;

/** The app's Injector: keeps the objects the picker screens share, each made on first use under this lock. */
public class BaseInjector implements Injector {
    public ResultHolder resultHolder;
    private BgDataModel model;
    private DataSourceProvider task;
    private SectionFactory loader;
    private WallpaperSelector selector;
    private RegionCallback regionCallback;

    /** The wallpaper persister, which sets the picked wallpapers. */
    public synchronized BgDataModel getModel(Context context) {
        if (model == null) {
            model = new BgDataModel(context);
        }
        return model;
    }

    /** The wallpaper preferences. */
    public synchronized DataSourceProvider getTask(Context context) {
        if (task == null) {
            task = new DataSourceProvider(context);
        }
        return task;
    }

    /** Reads regions of wallpaper images for the previews (PointLoadCallback). */
    public synchronized RegionCallback regionCallback() {
        if (regionCallback == null) {
            regionCallback = new RegionBitmapLoader();
        }
        return regionCallback;
    }

    /** Makes the sections of the themed-icon page (ThemeIconFragment). */
    public synchronized SectionFactory getLoader() {
        if (loader == null) {
            loader = new NativeLibUtils(0);
        }
        return loader;
    }

    /** Tells which wallpaper was set last (ColorOptionsLoader2). */
    public synchronized WallpaperSelector createSelector(Context context) {
        if (selector == null) {
            selector = new WallpaperSelector(context);
        }
        return selector;
    }
}
