/*
 * Sets a wallpaper preview item's progress bar to a value fixed at construction; ProgressUpdater
 * posts it to the UI thread for each progress report.
 */
package app.handlers;

import com.welrovan.theme.store.WallpaperDetailPagerActivity;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;

public final class ProgressRunnable implements Runnable
{
    public final WallpaperPreviewItemView previewView;

    public final int progress;

    public ProgressRunnable(WallpaperPreviewItemView previewView, int progress)
    {
        this.previewView = previewView;
        this.progress = progress;
    }

    @Override
    public final void run()
    {
        int n = WallpaperDetailPagerActivity.currentPosition;
        previewView.getBinding().progressBar.setProgress(progress);
    }
}
