package app.palette;

import androidx.fragment.app.DialogFragment;

/**
 * The theme colour palette dialog: the colour selected in it, and whether its custom-colour panel
 * shows alpha (app.handler.ClickDispatcher 25 opens that panel; DialogActionListener 2 takes its colour).
 */
public class ThemeColorDialogFragment extends DialogFragment {
    public boolean showAlpha;
    public int selectedColor;
}
