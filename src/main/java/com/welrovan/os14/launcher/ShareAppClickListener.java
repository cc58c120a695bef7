/*
 * Handles a preference click by starting app sharing from the held LauncherSetting. It returns
 * true to mark the click as handled.
 */
package com.welrovan.os14.launcher;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.welrovan.os14.launcher.util.UIUtil;

public final class ShareAppClickListener implements Preference.OnPreferenceClickListener {
    public final LauncherSetting setting;
    public ShareAppClickListener(LauncherSetting lc) {
        this.setting = lc;
    }
    @Override
    @SuppressWarnings("deprecation")
    public final boolean onPreferenceClick(Preference preference) {
        CheckBoxPreference preferenceChanged = LauncherSetting.mMissedCallCount;
        UIUtil.shareApp(setting);
        return true;
    }
}
