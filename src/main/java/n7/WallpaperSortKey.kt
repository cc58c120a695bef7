package n7

/** The order of a wallpaper list: mode 0 puts the most liked first. */
class WallpaperSortKey(val mode: Int)
