package com.welrovan.os14.launcher.setting.pref;

/**
 * The security and privacy settings screen: its common-apps row (DesktopPrefActivity$5, other modes) opens the
 * app chooser. Its preferences are not in this build.
 */
public class ABCCommonSecurityAndPrivacyPrefActivity extends BaseSettingActivity {
}
