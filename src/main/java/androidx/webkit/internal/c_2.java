package androidx.webkit.internal;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

/** The app's wallpaper-colour helper. */
public final class c_2 {
    private c_2() {
    }

    /** The colours of the home-screen wallpaper, or null when the system has none to report. */
    public static WallpaperColors a(WallpaperManager wallpaperManager) {
        return wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
    }
}
