/*
 * Download progress callback that wraps each value in a ProgressRunnable for the preview view and
 * posts it through the activity.
 */
package app.handlers;

import com.welrovan.theme.store.WallpaperDetailPagerActivity;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;

import download.ProgressCallback;

public final class ProgressUpdater implements ProgressCallback
{
    public final WallpaperDetailPagerActivity activity;
    public final WallpaperPreviewItemView previewView;

    public ProgressUpdater(WallpaperDetailPagerActivity activity, WallpaperPreviewItemView previewView)
    {
        this.activity = activity;
        this.previewView = previewView;
    }

    @Override
    public final void onProgress(int progress)
    {
        int i = WallpaperDetailPagerActivity.currentPosition;
        ProgressRunnable runnable = new ProgressRunnable(previewView, progress);
        // runOnUiThread runs at once when already on the UI thread, otherwise queues the runnable
        // there.
        activity.runOnUiThread(runnable);
    }
}
