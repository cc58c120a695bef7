package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;

import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;

/**
 * The all-apps drawer's settings screen (LC26). Only the member that a built listener calls is here; its
 * preferences are not in this build.
 */
public class ABCDrawerPrefActivity extends BaseSettingActivity {

    /** The OK of one of this screen's dialogs (DialogClickListener 0): closes the dialog. */
    public static void handleDialogClick(ABCDrawerPrefActivity prefActivity, Activity activity, DialogInterface dialog) {
        dialog.dismiss();
    }

    /** The OK of a preference's dialog (PrefClickListener): closes the dialog. */
    public static void onPreferenceDialogClick(ABCDrawerPrefActivity prefActivity, android.preference.Preference preference,
                                               Activity activity, DialogInterface dialog) {
        dialog.dismiss();
    }

    /** The drawer background colour row and the preview of the drawer; neither is in this build's screen (null). */
    public com.android.colorpicker.ColorPickerPreference mBgColorPref;
    public DrawerPreviewView mDrawerPreview;

    public static com.android.colorpicker.ColorPickerPreference getBgColorPref(ABCDrawerPrefActivity activity) {
        return activity.mBgColorPref;
    }

    public static DrawerPreviewView getDrawerPreview(ABCDrawerPrefActivity activity) {
        return activity.mDrawerPreview;
    }
}
