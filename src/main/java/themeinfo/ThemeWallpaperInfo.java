package themeinfo;

import java.io.Serializable;

/** A store wallpaper as the set-wallpaper screen reads it: its name and image address; the wallpaper feed sorts by its likes. */
public class ThemeWallpaperInfo implements Serializable {
    public String name;
    public String url;
    /** The user's favourite mark and the shown like count (ClickDispatcher 8 flips and counts them). */
    public boolean favorite;
    public int likeCount;
    /** The feed's new badge, and the keywords it matches the liked ones by (config "new", "keywords"). */
    public boolean isNew;
    public java.util.List<String> keywords = new java.util.ArrayList<>();
}
