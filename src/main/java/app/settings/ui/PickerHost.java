package app.settings.ui;

import androidx.fragment.app.Fragment;

/** The activity that hosts the wallpaper and customization picker pages. */
public interface PickerHost {
    /** Shows a page (a settings fragment) in the picker. */
    void open(Fragment fragment);
}
