package wallpaper;

import android.app.WallpaperManager;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** Sets an image stream as the wallpaper of the home screen, the lock screen or both. */
public final class WallpaperPersister {
    public static final int DEST_HOME_SCREEN = 0;
    public static final int DEST_LOCK_SCREEN = 1;
    public static final int DEST_BOTH = 2;

    public final Context context;

    public WallpaperPersister(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The id the system gives the new wallpaper, or 0 when it could not be set. */
    public int setStream(InputStream stream, int destination) throws IOException {
        int which = destination == DEST_HOME_SCREEN ? WallpaperManager.FLAG_SYSTEM
                : destination == DEST_LOCK_SCREEN ? WallpaperManager.FLAG_LOCK
                : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        return WallpaperManager.getInstance(context).setStream(stream, null, true, which);
    }
}
