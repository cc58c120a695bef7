/*
 * Relays download progress to the UI: each reported value is packed, with the button and the
 * preview view, into a runnable that the activity runs on its UI thread.
 */
package app.handlers;

import com.ironsource.mz;
import com.welrovan.theme.store.WallpaperDetailPagerActivity;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;
import com.liveeffectlib.views.DownloadProgressButton;

import download.ProgressCallback;

public final class DownloadProgressListener implements ProgressCallback
{
    public final WallpaperDetailPagerActivity activity;
    public final DownloadProgressButton button;
    public final WallpaperPreviewItemView previewView;

    public DownloadProgressListener(WallpaperDetailPagerActivity activity, DownloadProgressButton button, WallpaperPreviewItemView previewView)
    {
        this.activity = activity;
        this.button = button;
        this.previewView = previewView;
    }

    @Override
    public final void onProgress(int progress)
    {
        int n = WallpaperDetailPagerActivity.currentPosition;
        mz runnable = new mz(button, progress, previewView, 1);
        // runOnUiThread runs the update at once on the UI thread, or queues it there from any
        // other thread, so views are never touched off that thread.
        activity.runOnUiThread(runnable);
    }
}
