package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.preference.CheckBoxPreference;

import com.welrovan.os14.launcher.setting.sub.IconListPreference;

/**
 * Every type only dismisses the dialog. All cases behave the same, so any int is a valid type,
 * including values outside 0 to 3.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public DismissDialogClickListener(int i) {
        this.type = i;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
                dialogInterface.dismiss();
                return;
            case 1:
                CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                dialogInterface.dismiss();
                return;
            case 2:
                int i2 = IconListPreference.sDefaultIndex;
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
