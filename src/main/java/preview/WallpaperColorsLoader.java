package preview;

import android.app.Activity;
import android.app.WallpaperColors;
import android.os.Handler;
import android.os.Looper;

import app.thumbnail.ThumbnailLoader;

/** Extracts a wallpaper's colours from a small copy of its image, off the UI thread. */
public final class WallpaperColorsLoader {
    /** The side of the copy the colours are read from. */
    private static final int SIZE = 256;

    /** Receives the wallpaper's colours on the main thread (null when the image cannot be read). */
    public interface Callback {
        void onColorsLoaded(WallpaperColors colors);
    }

    private WallpaperColorsLoader() {
    }

    public static void load(Activity activity, ThumbnailLoader loader, Callback callback) {
        loader.loadBitmap(SIZE, SIZE, bitmap -> new Thread(() -> {
            WallpaperColors colors = bitmap == null ? null : WallpaperColors.fromBitmap(bitmap);
            new Handler(Looper.getMainLooper()).post(() -> callback.onColorsLoaded(colors));
        }).start());
    }
}
