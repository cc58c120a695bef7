package com.welrovan.os14.launcher.guide;

import com.welrovan.os14.launcher.setting.data.SettingData;

/** Posted by the first-start theme picker (xdroid flavour) once colours and icon shapes are saved: applies the wallpaper-adapter theme and closes the picker. */
public class IconShapeThemeRunnable implements Runnable {
    final QuickSettingActivity activity;
    final ThemeSelectFragment.ThemeInfo theme;

    public IconShapeThemeRunnable(QuickSettingActivity activity, ThemeSelectFragment.ThemeInfo theme) {
        this.activity = activity;
        this.theme = theme;
    }

    @Override
    public void run() {
        ThemeChangeRunnable.applyAndClose(activity, SettingData.getThemePackageName(activity), theme.themePkg);
    }
}
