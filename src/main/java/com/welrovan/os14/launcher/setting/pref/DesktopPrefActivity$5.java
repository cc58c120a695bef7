/*
 * Click handler whose constructor mode picks between two unrelated actions on a
 * BaseSettingActivity. Mode 0 treats the activity as a DesktopPrefActivity and opens the icon
 * scale dialog for its icon scale preference. Any other mode treats it as an
 * ABCCommonSecurityAndPrivacyPrefActivity and launches an app picker, preselected with the stored
 * common application list, with request code 68.
 */
package com.welrovan.os14.launcher.setting.pref;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.welrovan.os14.launcher.ABCChoseAppsActivity;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;

final class DesktopPrefActivity$5 implements Preference.OnPreferenceClickListener {
        public final int mode;
	/**
	 * Typed as the base class so both activity kinds fit. Each mode casts it, so the caller must
	 * pair mode 0 with DesktopPrefActivity and other modes with
	 * ABCCommonSecurityAndPrivacyPrefActivity, or a ClassCastException follows.
	 */
	final BaseSettingActivity activity;

        public DesktopPrefActivity$5(BaseSettingActivity desktopprefactivity, int i)
        {
                mode = i;
                activity = desktopprefactivity;
        }

        @Override
        public final boolean onPreferenceClick(final Preference preference)
        {
                switch(mode){
                        case 0:
                        {
                                CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                                DesktopPrefActivity prefActivity = (DesktopPrefActivity) activity;
                                // The same activity is passed as the dialog context and as the
                                // screen whose icon preference is compared.
                                DesktopPrefActivity.showIconScaleDialog(prefActivity, DesktopPrefActivity.getIconScalePref(prefActivity), prefActivity);
                                return false;
                        }
                        default:
                        {
                            CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
                            ABCChoseAppsActivity.startActivityForComponentNameResult((ABCCommonSecurityAndPrivacyPrefActivity) activity, UIUtil
                                                            .getComponentNameList(SettingData.getCommonSelectApplication(
                                                                            ((ABCCommonSecurityAndPrivacyPrefActivity) activity))),
                                                            "com.welrovan.os14.launcher;",
                                                            ((ABCCommonSecurityAndPrivacyPrefActivity) activity).getString(2131953038), 68);
                            // true marks the click as fully handled, unlike mode 0.
                            return true;
                        }
                }
        }
}
