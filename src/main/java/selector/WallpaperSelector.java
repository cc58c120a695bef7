package selector;

import android.app.WallpaperManager;
import android.content.Context;

/** Tells which wallpaper was set last: each wallpaper set gets a larger id than the one before. */
public class WallpaperSelector {
    private final WallpaperManager manager;

    public WallpaperSelector(Context context) {
        manager = WallpaperManager.getInstance(context);
    }

    /** The id of the wallpaper set as which (1 home, 2 lock). */
    public int scoreOf(int which) {
        return manager.getWallpaperId(which);
    }
}
