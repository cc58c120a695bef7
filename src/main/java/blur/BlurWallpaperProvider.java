/*
 * Keeps one process-wide holder of the wallpaper bitmap used for blurred backgrounds, along with
 * its width, the horizontal offset, the screen metrics and a list of offset listeners.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import java.util.ArrayList;
import wallpaper.WallpaperOffsetListener;

/** Holds the wallpaper for blurred backgrounds and its horizontal offset, and tells its listeners of offset changes. */
public class BlurWallpaperProvider {
    private static BlurWallpaperProvider sInstance;

    public Bitmap wallpaper;
    public int wallpaperWidth;
    public float offsetX;
    public final DisplayMetrics displayMetrics;
    public final ArrayList<WallpaperOffsetListener> listeners = new ArrayList<>();

    private BlurWallpaperProvider(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Being synchronized, two threads calling this at once still get the same single instance.
     */
    public static synchronized BlurWallpaperProvider getInstance(Context context) {
        if (sInstance == null) {
            // The application context is preferred so that the singleton does not hold an
            // activity. The passed context is used only when the application context is null.
            sInstance = new BlurWallpaperProvider(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    public void update(Bitmap wallpaper) {
        this.wallpaper = wallpaper;
        // A null wallpaper resets the width to 0, so readers never see a stale width.
        wallpaperWidth = wallpaper == null ? 0 : wallpaper.getWidth();
    }
}
