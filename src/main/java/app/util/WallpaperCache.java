package app.util;

import java.util.HashSet;

/** Wallpaper entries already looked at during start-up. */
public final class WallpaperCache {
    public static final HashSet<String> entries = new HashSet<>();

    private WallpaperCache() {
    }
}
