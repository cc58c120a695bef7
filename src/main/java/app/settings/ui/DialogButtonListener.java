package app.settings.ui;

import android.content.DialogInterface;

/** The Wi-Fi-only dialog's buttons: kind 0, OK, hands the checkbox's choice to the dialog's target fragment. */
public class DialogButtonListener implements DialogInterface.OnClickListener {
    public final WifiOnlyDialogFragment dialog;
    public final int kind;

    public DialogButtonListener(WifiOnlyDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (kind == 0 && dialog.getTargetFragment() instanceof WifiOnlyDialogHost) {
            ((WifiOnlyDialogHost) dialog.getTargetFragment()).onWifiOnlyChosen(dialog.wifiOnlyChecked);
        }
    }
}
