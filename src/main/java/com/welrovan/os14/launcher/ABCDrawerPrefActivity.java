package com.welrovan.os14.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.Preference;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;

import java.util.Arrays;

/**
 * The all-apps drawer's settings screen (the launcher settings' drawer row; res/xml/drawer_preferences.xml):
 * the background style list (Folder$5$1 1) recolours the preview heading the list, the custom colour row keeps
 * its colour (ABCDrawerPrefActivity$7), the layout row's dialog keeps the drawer's orientation (PrefClickListener).
 * No anonymous classes here: ABCDrawerPrefActivity$7 is a top-level class.
 */
public class ABCDrawerPrefActivity extends BaseSettingActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.drawer_preferences);
        mDrawerPreview = new DrawerPreviewView(this, null);
        mDrawerPreview.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.drawer_preview_height));
        getListView().addHeaderView(mDrawerPreview);
        findPreference("pref_drawer_bg_color_style").setOnPreferenceChangeListener(new Folder$5$1(this, 1));
        // the custom colour row: its picker's colour is kept as the drawer's custom background
        mBgColorPref = new com.android.colorpicker.ColorPickerPreference(this);
        mBgColorPref.setKey("pref_drawer_bg_color");
        mBgColorPref.setPersistent(false);
        mBgColorPref.setTitle(R.string.pref_drawer_bg_color_title);
        mBgColorPref.c(SettingData.getDrawerCustomBgColor(this));
        mBgColorPref.setOnPreferenceClickListener(preference -> {
            mBgColorPref.e();
            return true;
        });
        mBgColorPref.setOnPreferenceChangeListener(new ABCDrawerPrefActivity$7(new Folder$5$1(this, 1), 1));
        getPreferenceScreen().addPreference(mBgColorPref);
        Preference orientation = findPreference("pref_drawer_orientation");
        orientation.setSummary(SettingData.getDrawerOrientation(this));
        orientation.setOnPreferenceClickListener(preference -> {
            String[] values = getResources().getStringArray(R.array.drawer_orientations);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.pref_drawer_orientation_title)
                    .setSingleChoiceItems(values, Arrays.asList(values).indexOf(SettingData.getDrawerOrientation(this)), null)
                    .setPositiveButton(R.string.confirm, new PrefClickListener(this, preference, this))
                    .setNegativeButton(R.string.cancel, new ConfirmClickListener(this, this, 0))
                    .show();
            return true;
        });
    }

    /** The cancel of the layout row's dialog (ConfirmClickListener 0; DialogClickListener 0 is the same): closes the dialog. */
    public static void handleDialogClick(ABCDrawerPrefActivity prefActivity, Activity activity, DialogInterface dialog) {
        dialog.dismiss();
    }

    /** The OK of the layout row's dialog (PrefClickListener): keeps the checked orientation and shows it. */
    public static void onPreferenceDialogClick(ABCDrawerPrefActivity prefActivity, android.preference.Preference preference,
                                               Activity activity, DialogInterface dialog) {
        int checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (checked >= 0) {
            String orientation = activity.getResources().getStringArray(R.array.drawer_orientations)[checked];
            SettingData.setDrawerOrientation(activity, orientation);
            preference.setSummary(orientation);
        }
        dialog.dismiss();
    }

    /** The drawer's custom background colour row and the preview of the drawer heading the list. */
    public com.android.colorpicker.ColorPickerPreference mBgColorPref;
    public DrawerPreviewView mDrawerPreview;

    public static com.android.colorpicker.ColorPickerPreference getBgColorPref(ABCDrawerPrefActivity activity) {
        return activity.mBgColorPref;
    }

    public static DrawerPreviewView getDrawerPreview(ABCDrawerPrefActivity activity) {
        return activity.mDrawerPreview;
    }
}
