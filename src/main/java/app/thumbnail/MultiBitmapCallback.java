/*
 * Routes a loaded bitmap by mode, and the three Object fields and count mean different things in
 * each mode.
 */
package app.thumbnail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.widget.ImageView;

import data.BgDataModel;
import data.BitmapLoadTask;
import data.LoadErrorCallback;
import tracking.LoadTracker;
import app.ui.Holder;

import com.android.wallpaper.model.WallpaperInfo;
import com.welrovan.os14.launcher.widget.WidgetActionRunnable;

public final class MultiBitmapCallback implements BitmapCallback {
    public final int mode;
    public final int count;
    public final Object second;
    public final Object third;
    public final Object first;

    public MultiBitmapCallback(Object obj, Object obj2, Object obj3, int i, int mode) {
        this.mode = mode;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.count = i;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Mode 0 comes from ThumbnailLoader.loadWithFallback: first is the loader, second the
        // Context, third the ImageView, and count holds the placeholder colour. The bitmap and the
        // view's current size go to a WidgetActionRunnable on the loader's single-thread executor.
        switch(mode) {
            case 0:
                Resources resources = ((Context)second).getResources();
                Holder holder = new Holder(this, resources);
                ThumbnailLoader loader = (ThumbnailLoader) first;
                loader.getClass();
                Point size = ThumbnailLoader.getViewSize((ImageView) third);
                ThumbnailLoader.executor.execute(new WidgetActionRunnable(loader, size, bitmap, holder, 1));
                break;
            // In other modes, second must be a LoadErrorCallback that is also a LoadTracker, first
            // a BgDataModel and third a WallpaperInfo. A null bitmap reports onError(null);
            // otherwise a BitmapLoadTask gets the bitmap together with count.
            default:
                LoadErrorCallback callback = (LoadErrorCallback) second;
                if (bitmap == null) {
                    callback.onError(null);
                } else {
                    LoadTracker tracker = (LoadTracker) callback;
                    BgDataModel dataModel = (BgDataModel) this.first;
                    dataModel.getClass();
                    new BitmapLoadTask(dataModel, (WallpaperInfo) third, bitmap, count, tracker).execute(new Void[0]);
                    break;
                }
        }
    }
}
