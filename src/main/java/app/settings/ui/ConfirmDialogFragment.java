package app.settings.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.handlers.DialogClickListener;

/**
 * Asks for a confirmation; its OK button (DialogClickListener, default case) tells the target
 * fragment (a ConfirmTargetFragment). The message is the argument "message".
 */
public class ConfirmDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getCharSequence("message"))
                .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 2))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
