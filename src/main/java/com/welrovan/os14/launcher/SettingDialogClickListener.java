/*
 * Forwards a settings dialog click to LauncherSetting.onDialogOptionClick with the dialog id given
 * at construction.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;

public final class SettingDialogClickListener implements DialogInterface.OnClickListener {
    public final LauncherSetting setting;
    public final int which;

    public SettingDialogClickListener(LauncherSetting setting, int dialogId) {
        this.setting = setting;
        this.which = dialogId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The field this.which is passed, not the clicked index, because the parameter of the same
        // name hides the field.
        LauncherSetting.onDialogOptionClick(setting, this.which, dialog);
    }
}
