package app.icon;

import android.view.View;

import androidx.core.util.Consumer;

/** The icon section of the picker: its view, and who hears whether the icons applied are in use. */
public class IconSectionController {
    public final View sectionView;
    public Consumer<Boolean> listener;

    public IconSectionController(View sectionView) {
        this.sectionView = sectionView;
    }
}
