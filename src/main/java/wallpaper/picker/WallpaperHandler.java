package wallpaper.picker;

/** The page that hosts the picker's sections (ThemeIconFragment, the picker activity) and is handed the recommended row's choices. */
public interface WallpaperHandler {
}
