package n7

import themeinfo.ThemeWallpaperInfo

/** Orders wallpapers by a WallpaperSortKey (mode 0: more likes first; other modes keep the order). */
class WallpaperComparator(val key: WallpaperSortKey) : Comparator<ThemeWallpaperInfo> {
    override fun compare(a: ThemeWallpaperInfo, b: ThemeWallpaperInfo): Int =
        if (key.mode == 0) b.likeCount.compareTo(a.likeCount) else 0
}
