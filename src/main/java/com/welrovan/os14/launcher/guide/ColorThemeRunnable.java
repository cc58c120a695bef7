package com.welrovan.os14.launcher.guide;

import com.welrovan.os14.launcher.setting.data.SettingData;

/** Posted by the first-start theme picker (lover flavour): applies the saved theme, whose colours the compose widget took, and closes the picker. */
public class ColorThemeRunnable implements Runnable {
    final QuickSettingActivity activity;
    final ThemeSelectFragment.ThemeInfo theme;

    public ColorThemeRunnable(QuickSettingActivity activity, ThemeSelectFragment.ThemeInfo theme) {
        this.activity = activity;
        this.theme = theme;
    }

    @Override
    public void run() {
        ThemeChangeRunnable.applyAndClose(activity, SettingData.getThemePackageName(activity), theme.themePkg);
    }
}
