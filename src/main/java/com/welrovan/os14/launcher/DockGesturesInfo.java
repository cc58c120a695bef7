package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The dock's gesture setting on a settings screen (its activity): the app a dock gesture opens is picked
 * through AppChooserActivity (Folder$3), and its dialog's button (BackupDialogListener 0) closes the dialog.
 */
public class DockGesturesInfo {
    private final Activity mActivity;

    public DockGesturesInfo(Activity activity) {
        mActivity = activity;
    }

    public static Activity getActivity(DockGesturesInfo info) {
        return info.mActivity;
    }

    /** The dialog's button: the dialog closes. */
    public static void onDialogClick(DockGesturesInfo info, DialogInterface dialog) {
        dialog.dismiss();
    }
}
