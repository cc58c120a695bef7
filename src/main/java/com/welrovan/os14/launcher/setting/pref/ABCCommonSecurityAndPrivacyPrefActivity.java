package com.welrovan.os14.launcher.setting.pref;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.welrovan.os14.launcher.ABCChoseAppsActivity;
import com.welrovan.os14.launcher.R;

/**
 * The security and privacy settings screen (the launcher settings' row of that name): its common-apps row
 * (DesktopPrefActivity$5, other modes) opens the app chooser; the apps chosen there (request 68) are kept as the
 * common apps (pref_common_select_application).
 */
public class ABCCommonSecurityAndPrivacyPrefActivity extends BaseSettingActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.security_privacy_prefs);
        findPreference("pref_common_select_application").setOnPreferenceClickListener(new DesktopPrefActivity$5(this, 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 68 && resultCode == RESULT_OK && data != null) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("pref_common_select_application",
                    data.getStringExtra(ABCChoseAppsActivity.EXTRA_APPS_STR)).apply();
        }
    }
}
