package wallpaper;

import android.util.SparseArray;

/** The binding-variable names of the wallpaper-wall module: only the "_all" id 0. */
public final class WallpaperWallBrIdLookup {
    public static final SparseArray<String> idMap = new SparseArray<>(1);

    static {
        idMap.put(0, "_all");
    }

    private WallpaperWallBrIdLookup() {
    }
}
