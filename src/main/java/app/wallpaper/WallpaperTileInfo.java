package app.wallpaper;

/** One tile of the wallpaper picker's strip (the picker adds an empty one first when it enters its edit mode). */
public class WallpaperTileInfo {
}
