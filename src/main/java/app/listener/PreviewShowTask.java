/*
 * Runnable posted with a delay after a wallpaper loads; it calls applyWallpaper on the callback's
 * preview activity, passing whether image files were chosen over effect files.
 */
package app.listener;

import com.liveeffectlib.preview.PreviewActivity;

public final class PreviewShowTask implements Runnable {
    public final WallpaperLoadCallback owner;
    public final boolean refresh;

    public PreviewShowTask(WallpaperLoadCallback loadCallback, boolean refresh) {
        owner = loadCallback;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        PreviewActivity activity = owner.activity;
        int i = PreviewActivity.PREVIEW_MODE;
        activity.applyWallpaper(refresh);
    }
}
