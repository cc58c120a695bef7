/*
 * Runs on the UI thread and sets the set screen's progress bar; only a value of exactly 100 also
 * hides it.
 */
package app.handlers;

import android.view.View;

public final class WallpaperProgressRunnable implements Runnable {
    public final WallpaperProgressListener source;
    public final int progress;

    public WallpaperProgressRunnable(WallpaperProgressListener wallpaperProgressListener, int progress) {
        this.source = wallpaperProgressListener;
        this.progress = progress;
    }

    @Override
    public final void run() {
        this.source.activity.progressBar.setProgress(this.progress);
        if (progress == 100)
            this.source.activity.progressBar.setVisibility(View.GONE);
    }
}
