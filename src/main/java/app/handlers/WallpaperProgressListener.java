/*
 * Posts each download progress value to the UI thread as a WallpaperProgressRunnable, which
 * reaches the activity through this listener.
 */
package app.handlers;

import com.welrovan.theme.store.WallpaperSetActivity;

import download.ProgressCallback;

public final class WallpaperProgressListener implements ProgressCallback {
    public final WallpaperSetActivity activity;

    public WallpaperProgressListener(WallpaperSetActivity setActivity) {
        this.activity = setActivity;
    }

    @Override
    public final void onProgress(int progress) {
        WallpaperProgressRunnable runnable = new WallpaperProgressRunnable(this, progress);
        this.activity.runOnUiThread(runnable);
    }
}
