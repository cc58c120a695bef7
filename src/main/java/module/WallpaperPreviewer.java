package module;

import com.android.wallpaper.model.WallpaperInfo;

/** Keeps the wallpaper a picker tile is opening the preview of (BaseInjector.getWallpaperPreviewer). */
public final class WallpaperPreviewer {
    public WallpaperInfo pendingWallpaper;
}
