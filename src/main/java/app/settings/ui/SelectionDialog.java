package app.settings.ui;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog of choices: each button's listener (ClickHandler 8, SwitchingClickListener 6, app.customization
 * ClickDispatcher 9) marks the choice as made, tells listener which option was taken, and closes the dialog.
 */
public class SelectionDialog extends DialogFragment {
    /** Hears the option taken. */
    public interface OnOptionSelectedListener {
        void onOptionSelected(int option);
    }

    /** True once a button chose an option (false when the dialog was closed without one). */
    public boolean optionChosen;
    public OnOptionSelectedListener listener;
}
