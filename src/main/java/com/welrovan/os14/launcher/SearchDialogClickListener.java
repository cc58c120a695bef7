/*
 * Handles the buttons of the desktop search dialog, chosen by type. Type 0 forwards to
 * Launcher.onSearchDialogConfirm. Any other type logs the "click_desktop_search_cancel" event with
 * the application context and dismisses the dialog.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;

import common.BitmapLoader;

public final class SearchDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Launcher launcher;

    public SearchDialogClickListener(Launcher launcher2, int i) {
        this.type = i;
        this.launcher = launcher2;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        Launcher launcher2 = this.launcher;
        switch (this.type) {
            case 0:
                Launcher.onSearchDialogConfirm(launcher2, dialogInterface);
                return;
            default:
                BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
                BitmapLoader.logEvent(launcher2.getApplicationContext(), "click_desktop_search_cancel");
                dialogInterface.dismiss();
                return;
        }
    }
}
