package compat;

import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** Wallpaper reads that the platform offers only on some versions. */
public final class WallpaperCompat {
    private WallpaperCompat() {
    }

    /**
     * The lock-screen wallpaper (Nougat and later), or null when the lock screen shows the home wallpaper, the file
     * cannot be read, or reading it is not allowed.
     */
    public static Drawable getLockDrawable(WallpaperManager manager) {
        try (ParcelFileDescriptor file = manager.getWallpaperFile(WallpaperManager.FLAG_LOCK)) {
            if (file == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(file.getFileDescriptor());
            return bitmap == null ? null : new BitmapDrawable(Resources.getSystem(), bitmap);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
