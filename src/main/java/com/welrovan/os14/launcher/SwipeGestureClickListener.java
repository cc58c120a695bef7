/*
 * Confirms turning on the swipe-down gesture from a settings dialog. It sets the static Workspace
 * flag and stores "1" for the swipe-down gesture setting. It then checks the swipe preference,
 * turns off a second preference if one is given, and dismisses the dialog. The clicked button
 * index is not used.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

import com.welrovan.os14.launcher.setting.data.SettingData;

public final class SwipeGestureClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final CheckBoxPreference swipePreference;
    public final CheckBoxPreference disablePreference;

    public SwipeGestureClickListener(Activity activity, CheckBoxPreference swipePreference, CheckBoxPreference disablePreference) {
        this.activity = activity;
        this.swipePreference = swipePreference;
        this.disablePreference = disablePreference;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
        Workspace.mSwipeGestureOn = true;
        SettingData.setGuestureAction(this.activity, "pref_guesture_swipe_down", "1");
        this.swipePreference.setChecked(true);
        CheckBoxPreference disablePreference = this.disablePreference;
        // The second preference may be null. When present, it is both disabled and unchecked, so
        // the two options cannot stay on together.
        if (disablePreference != null) {
            disablePreference.setEnabled(false);
            disablePreference.setChecked(false);
        }
        dialogInterface.dismiss();
    }
}
