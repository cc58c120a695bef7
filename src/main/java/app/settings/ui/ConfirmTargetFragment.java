package app.settings.ui;

/** A fragment that asks for a confirmation (ConfirmDialogFragment) and is told when it is given. */
public interface ConfirmTargetFragment {
    void onConfirmed();
}
