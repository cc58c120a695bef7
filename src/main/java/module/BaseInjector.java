package module;

import android.content.Context;

import app.background.tasks.ResultHolder;
import app.common.DataSourceProvider;
import app.nativelib.NativeLibUtils;
import data.BgDataModel;
import data.RegionBitmapLoader;
import data.RegionCallback;
import section.SectionFactory;
import wallpaper.picker.Item;
import wallpaper.picker.ItemProvider;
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

    private ItemProvider itemProvider;
    private WallpaperPreviewer previewer;

    /** The wallpaper picker's entries, made anew each time a picker starts (PickerController); getCategory looks in them. */
    public synchronized ItemProvider loadItemProvider(Context context) {
        itemProvider = new ItemProvider(context.getApplicationContext());
        return itemProvider;
    }

    /** The entries the last picker made (the picker grid's tiles); made now if none. */
    public synchronized ItemProvider getItemProvider(Context context) {
        if (itemProvider == null) {
            itemProvider = new ItemProvider(context.getApplicationContext());
        }
        return itemProvider;
    }

    /** The picker entry (category) of the given collection id; null before the picker made its entries. */
    public synchronized Item getCategory(String collectionId) {
        return itemProvider == null ? null : itemProvider.findItem(collectionId);
    }

    public synchronized WallpaperPreviewer getWallpaperPreviewer(Context context) {
        if (previewer == null) {
            previewer = new WallpaperPreviewer();
        }
        return previewer;
    }

    /** The picker's event logger: analytics, which this build drops (the injector stands in for it). */
    public Object getEventLogger(Context context) {
        return this;
    }

    private prefs.WallpaperPreferences preferences;

    /** The wallpaper picker's stored state (DispatchTask 7 reads how the wallpaper is shown). */
    public synchronized prefs.WallpaperPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = new prefs.WallpaperPreferences(context);
        }
        return preferences;
    }
}
