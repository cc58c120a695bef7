package wallpaper;

/** Told the blurred wallpaper's horizontal offset when the home screen pans it. */
public interface WallpaperOffsetListener {
    void onOffsetChanged(float offsetX);
}
