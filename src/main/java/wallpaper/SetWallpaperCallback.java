package wallpaper;

/** Told that a wallpaper could not be set (the cause may be null). */
public interface SetWallpaperCallback {
    void onError(Throwable throwable);
}
