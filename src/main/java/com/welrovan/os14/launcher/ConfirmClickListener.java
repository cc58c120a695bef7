/*
 * Routes a dialog click to one of three static handlers, chosen by mode. Each handler receives the
 * target, the extra object and the dialog; the button index is ignored. Both target and extra must
 * have the types the mode expects, or the casts throw.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final KeyEvent.Callback target;
    public final Object extra;

    /**
     * The arguments come in the order target, extra, mode, which differs from the order of the
     * fields.
     */
    public ConfirmClickListener(KeyEvent.Callback dialog, Object content, int locationMode) {
        this.mode = locationMode;
        this.target = dialog;
        this.extra = content;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        switch (mode) {
            case 0:
                // target is ABCDrawerPrefActivity, extra is Activity.
                ABCDrawerPrefActivity.handleDialogClick((ABCDrawerPrefActivity) target, (Activity) extra, paramDialogInterface);
                break;
            case 1:
                // target is EditModePagedView, extra is DeferredActionRunnable.
                EditModePagedView.onDialogClick((EditModePagedView) target, (DeferredActionRunnable) extra, paramDialogInterface);
                break;
            default:
                // target is LauncherSetting, extra is Activity.
                LauncherSetting.onActivityDialogClick((LauncherSetting) target, (Activity) extra, paramDialogInterface);
                break;
        }
    }
}
