package com.welrovan.os14.launcher.setting.pref;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

import com.android.wallpaper.picker.CustomizationPickerActivity;

/**
 * The grid-size row of DesktopPrefActivity: opens the picker's grid page (grid.GridSettingsFragment), whose Apply
 * stores the picked grid and restarts the home screen with it.
 */
final class DesktopPrefActivity$2 implements Preference.OnPreferenceClickListener {
    @Override
    public boolean onPreferenceClick(Preference preference) {
        Context context = preference.getContext();
        context.startActivity(new Intent(context, CustomizationPickerActivity.class)
                .putExtra(CustomizationPickerActivity.EXTRA_GRID_PAGE, true));
        return true;
    }
}
