package com.welrovan.os14.launcher;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * The dialog that asks the user to make this launcher the home app. Its "go" button hands on to an
 * OnGoButtonOnclickListener (the first commit's Launcher$15: PackageItemInfoFilter made with the
 * launcher and this dialog).
 */
public class SetDefaultLauncherDialog extends Dialog {
    /** What the "go" button hands on to: it holds the launcher and the dialog. */
    public interface OnGoButtonOnclickListener {
    }

    public SetDefaultLauncherDialog(Context context) {
        super(context);
    }

    /** What the "go" button hands on to (Folder$3's default case); none until one is set. */
    private OnGoButtonOnclickListener mListener;

    public void setOnGoButtonOnclickListener(OnGoButtonOnclickListener listener) {
        mListener = listener;
    }

    public static OnGoButtonOnclickListener getListener(SetDefaultLauncherDialog dialog) {
        return dialog.mListener;
    }

    /** The question and its go button (Folder$3's default case); back or a tap outside cancels. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_default_launcher);
        findViewById(R.id.go_button).setOnClickListener(new Folder$3(this, 5));
    }
}
