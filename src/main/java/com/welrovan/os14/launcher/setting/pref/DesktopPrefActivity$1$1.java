package com.welrovan.os14.launcher.setting.pref;

import android.content.DialogInterface;

/** The dismiss of DesktopPrefActivity$1's default-launcher dialog: the checkbox was already turned off. */
final class DesktopPrefActivity$1$1 implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
