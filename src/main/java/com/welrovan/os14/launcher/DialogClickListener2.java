/*
 * Handles a dialog click in one of three modes. Mode 0 forwards to LauncherSetting's confirm
 * handler. Mode 1 opens a second dialog asking to confirm a restart. Any other mode stops a
 * UserFonts scan and closes the dialog. The target must have the type its mode expects.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.data.UserFonts;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogClickListener2(Object dialog, int content) {
        this.mode = content;
        this.target = dialog;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        switch (mode) {
            case 0:
                // LauncherSetting
                LauncherSetting.onConfirmDialogClick((LauncherSetting) target, paramDialogInterface);
                break;
            case 1:
                // LauncherSetting
                @SuppressWarnings("deprecation")
                CheckBoxPreference preferenceChanged = LauncherSetting.mMissedCallCount;
                LauncherSetting instance = (LauncherSetting) target;

                // The restart dialog's confirm button gets a SettingDialogClickListener built with
                // the button index of this click, so it knows which button opened it. Cancel has
                // no listener and only closes the dialog.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(instance);
                builder.setTitle(R.string.locker_title_restart);
                builder.setMessage(R.string.locker_message_restart);
                builder.setPositiveButton(R.string.confirm, new SettingDialogClickListener(instance, paramInt));
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
                break;
            default:
                ((UserFonts) target).StopScaning();
                paramDialogInterface.dismiss();
                break;
        }
    }
}
