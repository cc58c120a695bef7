package com.welrovan.os14.launcher;

import android.app.Dialog;
import android.content.Context;

/** The dialog with tips about running apps in a parallel space; its "go" button hands on to an OnGoButtonOnclickListener. */
public class ParallelSpaceTipsDialog extends Dialog {
    public interface OnGoButtonOnclickListener {
    }

    public ParallelSpaceTipsDialog(Context context) {
        super(context);
    }
}
