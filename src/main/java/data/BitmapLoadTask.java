/*
 * Holds the model, the chosen wallpaper and the bitmap, and returns the outcome of setBitmap as a
 * Throwable so that onPostExecute can pick between the tracker's success and error paths.
 */
package data;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.android.wallpaper.model.WallpaperInfo;

import java.io.IOException;

import tracking.LoadTracker;

/**
 * Sets a decoded bitmap as the wallpaper off the UI thread, for the destination (0 home screen,
 * 1 lock screen, any other both), then tells the tracker on the UI thread.
 */
@SuppressWarnings("deprecation")
public final class BitmapLoadTask extends AsyncTask<Void, Void, Throwable> {
    private final BgDataModel model;
    private final WallpaperInfo wallpaper;
    private final Bitmap bitmap;
    private final int destination;
    private final LoadTracker tracker;

    public BitmapLoadTask(BgDataModel model, WallpaperInfo wallpaper, Bitmap bitmap, int destination, LoadTracker tracker) {
        this.model = model;
        this.wallpaper = wallpaper;
        this.bitmap = bitmap;
        this.destination = destination;
        this.tracker = tracker;
    }

    @Override
    protected Throwable doInBackground(Void... voids) {
        // Example: destination 1 gives FLAG_LOCK only, while 2 or -1 fall through to the last
        // branch and set both home and lock.
        int which = destination == 0 ? WallpaperManager.FLAG_SYSTEM
                : destination == 1 ? WallpaperManager.FLAG_LOCK
                : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        try {
            // A null crop hint means the whole bitmap, and true allows backup; the context is the
            // application context that BgDataModel keeps.
            WallpaperManager.getInstance(model.context).setBitmap(bitmap, null, true, which);
            return null;
        } catch (IOException | RuntimeException e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Throwable error) {
        // A null result means setBitmap returned normally.
        if (error == null) {
            tracker.onSuccess(wallpaper);
        } else {
            tracker.onError(error);
        }
    }
}
