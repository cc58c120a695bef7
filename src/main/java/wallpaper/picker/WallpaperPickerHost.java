package wallpaper.picker;

/** The picker's activity as the host of its pages' permission requests (the section factory hands it to the sections). */
public interface WallpaperPickerHost {
}
