/*
 * Desktop settings screen. It loads one of two preference layouts by launcher model, shows current
 * values as summaries and attaches listeners that open dialogs. Dialog results come back through
 * the static applyTextSize and applyIconScale, which read the slider from the dialog, save the
 * value through SettingData and refresh the summary. Static accessors let the separate listener
 * classes reach private state such as the icon scale preference and the cached icon and title
 * sizes. If the launcher has no dynamic grid, the screen closes at once.
 */
package com.welrovan.os14.launcher.setting.pref;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.DeviceProfile;
import com.welrovan.os14.launcher.DynamicGrid;
import com.welrovan.os14.launcher.IconScaleSeekBar;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.sub.IconListPreference;
import com.umeng.analytics.MobclickAgent;

import dialogs.IconScaleDialogListener;

public class DesktopPrefActivity extends BaseSettingActivity {
    /**
     * Kept as fields because dialog callbacks refresh their summaries. Each stays null if the
     * layout lacks its key.
     */
    private Preference pref_desktop_grid_size = null;
    private Preference pref_desktop_text_size = null;
    private Preference pref_desktop_icon_scale = null;
    private DeviceProfile mProfile = null;
    /**
     * Changed only through the static setters below; this class never sets them itself.
     */
    private int mDesktopIconSize = 0;
    private int mDesktopTitleSize = 0;

    public static final int DEFAULT_VALUE = 0;
    private final int mIconPart = 8;
    private final int mTitlePart = 8;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // super.onCreate must come first because it sets mModel. The ios model gets its own
        // preference layout.
        addPreferencesFromResource(!mModel.equals("launcher_model_ios") ? 2132148266 : 2132148267);

        DynamicGrid dynamicGrid = LauncherAppState.getInstance(this).getDynamicGrid();
        // Without a grid there is no device profile for the grid summary, so the screen finishes
        // and skips all setup.
        if (dynamicGrid == null) {
            finish();
            return;
        }

        mProfile = dynamicGrid.getDeviceProfile();

        Preference pref_add_new_to_desktop;
        pref_add_new_to_desktop = (CheckBoxPreference) findPreference("pref_add_new_apps_icon_to_desktop");
        if (pref_add_new_to_desktop != null) {
            // Mode 0 of the shared handler applies the default-launcher check to this checkbox.
            pref_add_new_to_desktop.setOnPreferenceClickListener(new DesktopPrefActivity$1(this, 0));
        }


        pref_desktop_grid_size = findPreference("pref_desktop_grid_size");
        if (pref_desktop_grid_size != null) {
            pref_desktop_grid_size.setOnPreferenceClickListener(new DesktopPrefActivity$2());
        }

        IconListPreference pref_desktop_horizontal_margin =
                (IconListPreference) findPreference("pref_desktop_horizontal_margin");
        if (pref_desktop_horizontal_margin != null) {
            // The stored margin is used as an index into a string array, so it must stay within
            // that array's bounds.
            pref_desktop_horizontal_margin.setSummary(
                    getResources().getStringArray(2130903062)[SettingData.getDesktopHorizontalMargin(DesktopPrefActivity.this)]);
            pref_desktop_horizontal_margin.setOnPreferenceChangeListener(
                    new DesktopPrefActivity$3(this, pref_desktop_horizontal_margin));
        }

        IconListPreference pref_desktop_vertical_margin =
                (IconListPreference) findPreference("pref_desktop_vertical_margin");
        if (pref_desktop_vertical_margin != null) {
            pref_desktop_vertical_margin.setSummary(
                    getResources().getStringArray(2130903062)[SettingData.getDesktopVerticalMargin(DesktopPrefActivity.this)]);
            pref_desktop_vertical_margin.setOnPreferenceChangeListener(
                    new DesktopPrefActivity$4(this, pref_desktop_vertical_margin));
        }


        pref_desktop_icon_scale = findPreference("pref_desktop_icon_scale");
        if (pref_desktop_icon_scale != null) {
            // The stored scale is a fraction: 1.25 shows as 125%. The cast truncates, so 0.999
            // shows as 99%.
            int catchIconScaleProgress = (int) (SettingData.getDesktopIconScale(DesktopPrefActivity.this) * 100);
            int iconScaleProgress = catchIconScaleProgress;
            pref_desktop_icon_scale.setSummary(iconScaleProgress + "%");
            pref_desktop_icon_scale.setOnPreferenceClickListener(new DesktopPrefActivity$5(this, 0));
        }

        pref_desktop_text_size = findPreference("pref_desktop_text_size");
        if (pref_desktop_text_size != null) {


            int catchTextScaleProgress = (int) (SettingData.getDesktopTextSize(DesktopPrefActivity.this) * 100);
            int textScaleProgress = catchTextScaleProgress;
            // Values from 101 to 105 show as 100%. For example, a stored 1.03 gives 103 and shows
            // 100%, while 1.06 shows 106%.
            if (catchTextScaleProgress > 100 && catchTextScaleProgress <= 105)
                textScaleProgress = 100;
            pref_desktop_text_size.setSummary(textScaleProgress + "%");
            // Mode 1 of the shared handler opens the text size dialog.
            pref_desktop_text_size.setOnPreferenceClickListener(new DesktopPrefActivity$1(this, 1));
        }

        if (pref_desktop_grid_size != null) {
            // Rows come first, then columns, for example 6 x 4.
            pref_desktop_grid_size.setSummary(
                    ((int) mProfile.numRows) + " x "
                            + ((int) mProfile.numColumns));
        }


    }

    @Override
    public final void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The title is set after the base class has styled the toolbar.
        if (null != mToolbar)
            mToolbar.setTitle(2131953107);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Analytics resume and pause calls are paired here and in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Builds the icon scale dialog, finds its seek bar after show(), and sets the range, start
     * position and usable limit. The bar starts from the stored desktop scale only when preference
     * is this screen's icon scale preference; otherwise it starts from 0 through getIconProgress.
     * The positive button passes the result to IconScaleDialogListener.
     */
    public static void showIconScaleDialog(final Activity activity, final Preference preference,
                                           final DesktopPrefActivity prefActivity) {
        final IconScaleSeekBar seekIconScale = (IconScaleSeekBar) new MaterialAlertDialogBuilder(prefActivity)
                .setTitle(2131953213)
                .setView(2131559080)
                .setPositiveButton(2131951972, new IconScaleDialogListener(activity, preference, prefActivity))
                .setNegativeButton(2131951841, null)
                .show()
                .getWindow()
                .getDecorView()
                .findViewById(2131362606);

        seekIconScale.setMax(160);
        seekIconScale.setProgressDrawable(ContextCompat.getDrawable(activity, 2131233882));
        seekIconScale.setProgress(LauncherSetting.getIconProgress(
                seekIconScale,
                (preference == prefActivity.pref_desktop_icon_scale)
                        ? (int) (SettingData.getDesktopIconScale(activity) * 100) : 0));

        // A limit is set only for grids with more than 5 rows, based on rows minus columns. For
        // example, 7x4 (difference 3) allows 160, 6x5 (difference 1) allows 100, and 6x6 allows
        // 80. Grids of 5 rows or fewer keep the bar's own default.
        int desktopGridRow = SettingData.getDesktopGridRow(prefActivity.getApplicationContext());
        if (desktopGridRow > 5) {
            int gridSizeDiff = desktopGridRow - SettingData.getDesktopGridColumn(prefActivity.getApplicationContext());
            if (gridSizeDiff >= 2) {
                seekIconScale.setProgressAvailable(160);
            } else if (gridSizeDiff == 1) {
                seekIconScale.setProgressAvailable(100);
            } else {
                seekIconScale.setProgressAvailable(80);
            }
        }

        seekIconScale.setOnSeekBarChangeListener(new DesktopPrefActivity$8(prefActivity));
    }

    /**
     * Runs from the text size dialog's positive button. The bar percentage is stored as a fraction
     * (100 becomes 1.0), and the summary shows the same percentage. When the bar is missing
     * nothing is saved, but the dialog is still dismissed.
     */
    public static void applyTextSize(DesktopPrefActivity prefActivity, Activity activity, DialogInterface dialog) {
        SeekBar seekTextSize = (SeekBar) ((Dialog) dialog).getWindow().getDecorView().findViewById(2131362606);
        if (seekTextSize != null) {
            SettingData.setDesktopTextSize(activity, (float) (LauncherSetting.getTitleSizePercent(seekTextSize) / 100.0));
            prefActivity.pref_desktop_text_size.setSummary(LauncherSetting.getTitleSizePercent(seekTextSize) + "%");
        }
        dialog.dismiss();
    }

    /**
     * Saves the slider value only when preference is this screen's icon scale preference; for any
     * other preference only its summary changes. A reading of 140 stores 1.4, which meets the
     * threshold below. Lowering the scale later does not reset the label setting here.
     */
    public static void applyIconScale(DesktopPrefActivity prefActivity, Preference preference, Activity activity,
                                      DialogInterface dialog) {
        SeekBar seekIconScale = (SeekBar) ((Dialog) dialog).getWindow().getDecorView().findViewById(2131362606);
        if (seekIconScale != null) {
            float iconScale = (float) (LauncherSetting.getIconProgress(seekIconScale) / 100.0);
            if (preference == prefActivity.pref_desktop_icon_scale) {
                SettingData.setDesktopIconScale(activity, iconScale);
                // Large icons on the iOS style launcher hide their labels
                if (iconScale >= 1.4F && Utilities.IS_IOS_LAUNCHER) {
                    SettingData.setDesktopHideIconLabel(activity, true);
                }
            }
            preference.setSummary(LauncherSetting.getIconProgress(seekIconScale) + "%");
        }
        dialog.dismiss();
    }

    /**
     * These static accessors give the listener classes access to this screen's private fields, so
     * each one takes the screen as an explicit argument.
     */
    public static int getDesktopIconSize(DesktopPrefActivity prefActivity) {
        return prefActivity.mDesktopIconSize;
    }

    public static int getDesktopTitleSize(DesktopPrefActivity prefActivity) {
        return prefActivity.mDesktopTitleSize;
    }

    public static int getIconPart(DesktopPrefActivity prefActivity) {
        return prefActivity.mIconPart;
    }

    public static int getTitlePart(DesktopPrefActivity prefActivity) {
        return prefActivity.mTitlePart;
    }

    public static Preference getIconScalePref(DesktopPrefActivity prefActivity) {
        return prefActivity.pref_desktop_icon_scale;
    }

    public static void setDesktopIconSize(DesktopPrefActivity prefActivity, int desktopIconSize) {
        prefActivity.mDesktopIconSize = desktopIconSize;
    }

    public static void setDesktopTitleSize(DesktopPrefActivity prefActivity, int desktopTitleSize) {
        prefActivity.mDesktopTitleSize = desktopTitleSize;
    }
}
