package mask;

import android.view.View;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.List;

/** The icon-mask section of the picker: its mask options (the first is the one in use) and their preview. */
public class IconMaskController {
    public final List<Object> options = new ArrayList<>();
    /** Shows the icons in the mask; redrawn when an option changes. */
    public View preview;
    /** The section's view; the applied notice is posted to it (ActionDispatcher 12). */
    public View sectionView;
    /** Hears whether the theming the mask was applied with is on; null when nobody follows the section. */
    public Consumer<Boolean> listener;

    /** Redraws the preview after the options changed (the size slider, DelegatingCallback). */
    public static void refresh(IconMaskController controller) {
        if (controller.preview != null) {
            controller.preview.invalidate();
        }
    }
}
