package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

/** The app's platform checks and activity helpers. */
public final class IconBitmapUtils {
    /** WallpaperManager reports the colours of the static wallpaper (WallpaperColors, API 27). */
    public static final boolean wallpaperColorsSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    /** A live wallpaper reports its colours through WallpaperService.Engine.onComputeColors (API 27). */
    public static final boolean liveWallpaperColorsSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;

    private IconBitmapUtils() {
    }

    /** Starts the activity in a new task; false when no activity takes it or starting is refused. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.e("IconBitmapUtils", "Unable to launch " + intent, e);
            return false;
        }
    }
}
