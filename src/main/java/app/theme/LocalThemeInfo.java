package app.theme;

/** A theme app found on the device, and the file its wallpaper is copied to. */
public class LocalThemeInfo {
    public String packageName;
    public String wallpaperPath;
}
