/*
 * Closes a dialog on any button. Every mode, including the default, ends in dismiss(), so the mode
 * does not change what the user sees.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

import com.welrovan.os14.launcher.setting.sub.IconListPreference;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    /**
     * Any int is accepted: modes 0, 1 and 2 and every other value all reach dismiss().
     */
    public DismissClickListener(int locationMode) {
        this.mode = locationMode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int paramInt) {
        switch (mode) {
            case 0:
                {
                    CheckBoxPreference missedCallCount = LauncherSetting.mMissedCallCount;
                    dialogInterface.dismiss();
                    break;
                }
            case 1:
                {
                    CheckBoxPreference missedCallCount = LauncherSetting.mMissedCallCount;
                    dialogInterface.dismiss();
                    break;
                }
            case 2:
                {
                    // IconListPreference
                    int selectedIndex = IconListPreference.sSelectedIndex;
                    dialogInterface.dismiss();
                    break;
                }
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
