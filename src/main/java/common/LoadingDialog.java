package common;

import android.app.ProgressDialog;
import android.content.Context;

/** The progress dialog shown while a list loads. */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
