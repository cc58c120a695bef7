/*
 * Keeps a colour picked in the drawer preferences as the drawer's custom background, and accepts
 * the change.
 */
package com.welrovan.os14.launcher;

import android.preference.Preference;

import com.welrovan.os14.launcher.setting.data.SettingData;

/** The drawer's custom background picker (Folder$5$1 1 opens it): the picked colour is kept. */
final class ABCDrawerPrefActivity$7 implements Preference.OnPreferenceChangeListener {
    public final int caseIndex;
    final Object owner;

    public ABCDrawerPrefActivity$7(Object obj, int i) {
        this.caseIndex = i;
        this.owner = obj;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // The owner must be a Folder$5$1 whose own owner is the ABCDrawerPrefActivity; otherwise
        // the casts throw ClassCastException.
        ABCDrawerPrefActivity activity = (ABCDrawerPrefActivity) ((Folder$5$1) this.owner).owner;
        SettingData.setDrawerCustomBgColor(activity, (Integer) obj);
        return true;
    }
}
