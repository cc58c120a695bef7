package app.calendar;

import android.app.WallpaperManager;
import android.content.Context;

/** The app's file and device helpers. */
public class FileUtils {
    /** Whether the system lets the launcher pan the wallpaper. */
    public static boolean isWallpaperOffsetSupported(Context context) {
        return context != null && WallpaperManager.getInstance(context).isWallpaperSupported();
    }
}
