package com.welrovan.os14.launcher.guide;

import android.content.Intent;


/**
 * Posted by the first-start theme picker once the chosen theme's package and file name are saved: tells the
 * launcher to apply the theme (&lt;package&gt;.ACTION_APPLY_THEME, as the theme store does) and closes the picker.
 */
public class ThemeChangeRunnable implements Runnable {
    final QuickSettingActivity activity;
    final ThemeSelectFragment.ThemeInfo theme;
    final String themePkg;

    public ThemeChangeRunnable(QuickSettingActivity activity, ThemeSelectFragment.ThemeInfo theme, String themePkg) {
        this.activity = activity;
        this.theme = theme;
        this.themePkg = themePkg;
    }

    @Override
    public void run() {
        applyAndClose(activity, themePkg, theme.themePkg);
    }

    static void applyAndClose(QuickSettingActivity activity, String themePkg, String themeName) {
        Intent apply = new Intent(activity.getPackageName() + ".ACTION_APPLY_THEME");
        apply.putExtra("EXTRA_THEME_PKG", themePkg);
        apply.putExtra("EXTRA_THEME_FILE_NAME", themeName);
        apply.putExtra("EXTRA_THEME_NAME", themeName);
        apply.setPackage(activity.getPackageName());
        activity.sendBroadcast(apply);
        activity.finish();
    }
}
