/*
 * Runs WallpaperPersister.setStream off the main thread with the given stream and destination, and
 * closes the stream afterwards. It then reports to the listener on the main thread: onSuccess with
 * the wallpaper when no error came back, otherwise onError.
 */
package wallpaper;

import android.os.AsyncTask;

import apply.WallpaperSetListener;

import com.android.wallpaper.model.WallpaperInfo;

import java.io.InputStream;

/** Sets the stream as the wallpaper off the main thread, then tells the listener. */
public final class SetWallpaperTask extends AsyncTask<Void, Void, Throwable> {
    public final WallpaperPersister persister;
    public final WallpaperInfo wallpaper;
    public final InputStream stream;
    public final int destination;
    public final WallpaperSetListener listener;

    public SetWallpaperTask(WallpaperPersister persister, WallpaperInfo wallpaper, InputStream stream, int destination,
            WallpaperSetListener listener) {
        this.persister = persister;
        this.wallpaper = wallpaper;
        this.stream = stream;
        this.destination = destination;
        this.listener = listener;
    }

    @Override
    protected Throwable doInBackground(Void... voids) {
        // try-with-resources closes the stream whether setting succeeds or throws. The Throwable
        // is returned instead of thrown so onPostExecute can deliver it.
        try (InputStream in = stream) {
            // setStream returns 0 when the system did not set the wallpaper, and that is turned
            // into an error so the listener gets onError in that case.
            return persister.setStream(in, destination) == 0 ? new IllegalStateException("Wallpaper not set") : null;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Throwable error) {
        // A null result means setStream returned a non-zero id and threw nothing.
        if (error == null) {
            listener.onSuccess(wallpaper);
        } else {
            listener.onError(error);
        }
    }
}
