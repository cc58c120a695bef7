package wallpaper.picker;

/** The picker's activity as the pages' way to the wallpaper preview (the section factory hands it to the sections). */
public interface PickerNavigator {
}
