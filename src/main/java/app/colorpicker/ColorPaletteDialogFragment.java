package app.colorpicker;

import androidx.fragment.app.DialogFragment;

/**
 * A colour palette dialog: the colour selected in it, and whether its custom-colour panel shows
 * alpha (app.handler.ClickDispatcher 12 opens that panel; ColorDialogButtonListener takes its colour).
 */
public class ColorPaletteDialogFragment extends DialogFragment {
    public boolean showAlpha;
    public int selectedColor;
}
