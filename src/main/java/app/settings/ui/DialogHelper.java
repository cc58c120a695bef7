package app.settings.ui;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Shows the settings' choice dialog of one kind with the current selection (ClickRouter 0). */
public class DialogHelper extends DialogFragment {
    public static DialogHelper show(FragmentManager fm, int kind, int selection) {
        DialogHelper dialog = new DialogHelper();
        Bundle args = new Bundle();
        args.putInt("kind", kind);
        args.putInt("selection", selection);
        dialog.setArguments(args);
        dialog.show(fm, "dialog_helper_" + kind);
        return dialog;
    }
}
