/*
 * Routes a dialog button click to one of three static Launcher handlers, chosen by type. Only type
 * 0 passes the clicked index through. Any type other than 0 or 1 is treated as a cancel.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;

public final class LauncherDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Launcher launcher;

    public LauncherDialogClickListener(Launcher launcher2, int i) {
        this.type = i;
        this.launcher = launcher2;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                Launcher.onDialogItemClick(this.launcher, dialogInterface, i);
                return;
            case 1:
                Launcher.onCheckDialogContinue(this.launcher, dialogInterface);
                return;
            default:
                Launcher.onDialogCancel(this.launcher, dialogInterface);
                return;
        }
    }
}
