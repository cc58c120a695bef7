/*
 * Reacts to a change in a margin list preference: the new value is matched to its entry index, and
 * that index picks the summary text from a string array resource. Returning true lets the
 * preference store the value.
 */
package com.welrovan.os14.launcher.setting.pref;

import android.preference.Preference;

import com.welrovan.os14.launcher.setting.sub.IconListPreference;

/** The horizontal margin of DesktopPrefActivity: the summary shows the chosen entry; the preference stores it. */
class DesktopPrefActivity$3 implements Preference.OnPreferenceChangeListener {
    final DesktopPrefActivity activity;
    final IconListPreference preference;

    DesktopPrefActivity$3(DesktopPrefActivity activity, IconListPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference changed, Object newValue) {
        // findIndexOfValue gives -1 for a value that is not among the entry values, so the summary
        // is then left as it was.
        int index = preference.findIndexOfValue(String.valueOf(newValue));
        if (index >= 0) {
            // The same index reads both lists, so this array needs at least as many items as the
            // preference's entry values.
            preference.setSummary(activity.getResources().getStringArray(2130903062)[index]);
        }
        return true;
    }
}
