package app.store;

import android.util.SparseArray;

/**
 * Maps wallpaper type ids 0 to 3 to their type-name strings.
 */
public abstract class WallpaperTypeKeys {
    public static final SparseArray typeNames = new SparseArray(4);

    static {
        typeNames.put(0, "_all");
        typeNames.put(1, "icon_shape");
        typeNames.put(2, "live_wallpaper");
        typeNames.put(3, "pic_motion");
    }
}
