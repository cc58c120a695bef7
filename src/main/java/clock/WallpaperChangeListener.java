package clock;

/** A clock face that redraws itself over the wallpaper; told when the wallpaper changes (ThemeDispatchRunnable 11). */
public interface WallpaperChangeListener {
    void onWallpaperChange();
}
