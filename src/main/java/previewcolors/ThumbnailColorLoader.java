package previewcolors;

import android.app.Activity;
import android.app.WallpaperColors;
import android.os.Handler;
import android.os.Looper;

import app.thumbnail.ThumbnailLoader;

import java.util.function.Consumer;

/** Works out a wallpaper thumbnail's colours (WallpaperColors) and hands them over on the main thread. */
public final class ThumbnailColorLoader {
    private ThumbnailColorLoader() {
    }

    public static void load(Activity activity, ThumbnailLoader thumbnail, Consumer<WallpaperColors> callback) {
        thumbnail.loadBitmap(100, 100, bitmap -> {
            WallpaperColors colors = bitmap == null ? null : WallpaperColors.fromBitmap(bitmap);
            new Handler(Looper.getMainLooper()).post(() -> callback.accept(colors));
        });
    }
}
