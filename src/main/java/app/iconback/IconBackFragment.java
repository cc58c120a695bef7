package app.iconback;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.customization.model.iconback.IconBackOption;

/** The icon-back page: the option being edited by its sliders and the preview they redraw. */
public class IconBackFragment extends Fragment {
    public IconBackOption selectedOption;
    public View preview;

    public static void refreshPreview(IconBackFragment fragment) {
        if (fragment.preview != null) {
            fragment.preview.invalidate();
        }
    }
}
