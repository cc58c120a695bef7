package com.welrovan.os14.launcher.guide;

import com.welrovan.os14.launcher.setting.data.SettingData;

/** Posted by the first-start theme picker of the other flavours, which saves nothing itself: saves the chosen theme's package, applies it and closes the picker. */
public class DefaultThemeRunnable implements Runnable {
    final QuickSettingActivity activity;
    final ThemeSelectFragment.ThemeInfo theme;

    public DefaultThemeRunnable(QuickSettingActivity activity, ThemeSelectFragment.ThemeInfo theme) {
        this.activity = activity;
        this.theme = theme;
    }

    @Override
    public void run() {
        SettingData.setThemePackageName(activity, theme.themePkg);
        ThemeChangeRunnable.applyAndClose(activity, theme.themePkg, theme.themePkg);
    }
}
