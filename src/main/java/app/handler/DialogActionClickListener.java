package app.handler;

import android.view.View;

import app.handlers.RewardDialog;

/** A dialog's action button; type 2: the reward dialog's button hands the tap to the dialog's clickListener. */
public final class DialogActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int type;

    public DialogActionClickListener(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 2) {
            RewardDialog dialog = (RewardDialog) owner;
            if (dialog.clickListener != null) {
                dialog.clickListener.onClick(view);
            }
        }
    }
}
