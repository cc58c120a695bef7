package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A dialog with one action button; a tap on the button runs clickListener (app.handler.ClickDispatcher 11). */
public class ActionDialog extends Dialog {
    public View.OnClickListener clickListener;

    public ActionDialog(Context context) {
        super(context);
    }
}
