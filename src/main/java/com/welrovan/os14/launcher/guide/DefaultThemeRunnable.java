package com.welrovan.os14.launcher.guide;

import android.text.TextUtils;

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
        // the list holds an installed theme by its name: its package is com.welrovan.theme.<name>
        String themePkg = TextUtils.equals(theme.themePkg, "com.welrovan.os14.launcher.ios") ? theme.themePkg
                : ThemeSelectFragment.THEME_PACKAGE_PREFIX + theme.themePkg;
        SettingData.setThemePackageName(activity, themePkg);
        ThemeChangeRunnable.applyAndClose(activity, themePkg, theme.themePkg);
    }
}
