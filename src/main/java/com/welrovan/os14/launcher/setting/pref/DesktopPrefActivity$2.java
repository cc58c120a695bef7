package com.welrovan.os14.launcher.setting.pref;

import android.preference.Preference;

/** The grid-size row of DesktopPrefActivity: not handled here, so the preference does its own click. */
final class DesktopPrefActivity$2 implements Preference.OnPreferenceClickListener {
    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }
}
