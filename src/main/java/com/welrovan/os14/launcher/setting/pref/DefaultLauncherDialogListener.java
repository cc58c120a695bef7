package com.welrovan.os14.launcher.setting.pref;

import android.content.DialogInterface;

import com.welrovan.os14.launcher.LauncherSetting;

/** The button of the "set as default launcher" dialog of DesktopPrefActivity$1 0: asks to become the default. */
final class DefaultLauncherDialogListener implements DialogInterface.OnClickListener {
    final DesktopPrefActivity$1 listener;

    DefaultLauncherDialogListener(DesktopPrefActivity$1 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LauncherSetting.makeDefaultLauncherPre(listener.activity);
    }
}
