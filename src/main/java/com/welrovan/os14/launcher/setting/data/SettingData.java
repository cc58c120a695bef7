package com.welrovan.os14.launcher.setting.data;

import android.content.Context;
import android.preference.PreferenceManager;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The launcher's settings, kept in the default shared preferences. */
public class SettingData {
    static final String PREF_OS14_REMOVE_APPS = "pref_os14_remove_apps_component_name";

    /** Components (ComponentName.toShortString()) that the user removed from the home screen. */
    public static Set<String> getOS14RemoveAppsComponentName(Context context) {
        Set<String> set = PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet(PREF_OS14_REMOVE_APPS, Collections.emptySet());
        return new HashSet<>(set);
    }

    /** The action of a home-screen gesture (key such as "pref_guesture_swipe_down"): "1" on, "0" off. */
    public static String getGuestureAction(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "0");
    }

    public static void setGuestureAction(Context context, String key, String action) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, action).apply();
    }

    /** Whether the launcher's dark (night) mode is on. */
    public static boolean getNightModeEnable(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_night_mode_enable", false);
    }

    /** Puts every setting back to its default (BackupDialogListener's restore) and shows the screen again with them. */
    public static void restorePrefValue(android.app.Activity setting) {
        PreferenceManager.getDefaultSharedPreferences(setting).edit().clear().commit();
        setting.recreate();
    }

    /** The drawer's background style: "Light", or "Blur wallpaper" (the wallpaper blurred behind the apps). */
    public static String getDrawerBgColorStyle(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_bg_color_style", "Light");
    }

    /** The launcher model (look) the settings screens follow, such as "launcher_model_ios". */
    public static String getLauncherModel(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_launcher_model", "launcher_model_normal");
    }

    /** The package of the theme in use (the launcher's own package: no theme applied). */
    public static String getThemePackageName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_theme_package_name", context.getPackageName());
    }

    public static void setThemePackageName(Context context, String packageName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_theme_package_name", packageName).apply();
    }

    /** Whether the labels under the home-screen icons are hidden. */
    public static boolean getDesktopHideIconLabel(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_hide_icon_label", false);
    }

    /** The home-screen icon size as a factor of the default size. */
    public static float getDesktopIconScale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_desktop_icon_scale", 1.0f);
    }

    public static void setDesktopHideIconLabel(Context context, boolean hide) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_desktop_hide_icon_label", hide).apply();
    }

    public static void setDesktopIconScale(Context context, float scale) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat("pref_desktop_icon_scale", scale).apply();
    }

    /** The size of the home-screen icon labels as a factor of the default size. */
    public static float getDesktopTextSize(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_desktop_text_size", 1.0f);
    }

    public static void setDesktopTextSize(Context context, float size) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat("pref_desktop_text_size", size).apply();
    }

    /** The horizontal margin of the home-screen grid: the index of the chosen entry of the margin list. */
    public static int getDesktopHorizontalMargin(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_desktop_horizontal_margin", "0"));
    }

    /** The vertical margin of the home-screen grid: the index of the chosen entry of the margin list. */
    public static int getDesktopVerticalMargin(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_desktop_vertical_margin", "0"));
    }

    /** The apps chosen as common in the privacy settings: flattened component names, each followed by ";". */
    public static String getCommonSelectApplication(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_common_select_application", "");
    }

    /** The colour of the home-screen icon labels. */
    public static int getDesktopIconLabelColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_icon_label_color", 0xFFFFFFFF);
    }

    /** Whether the home-screen icon labels have a drop shadow. */
    public static boolean getDesktopEnableFontShadows(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_enable_font_shadows", true);
    }
    /** The number of rows of the home-screen grid (the model places 6). */
    public static int getDesktopGridRow(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_grid_row", 6);
    }

    /** The number of columns of the home-screen grid (the model places 4). */
    public static int getDesktopGridColumn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_grid_column", 4);
    }

    /** The file of a downloaded theme in use; empty for an installed or built-in one. */
    public static void setThemeFileName(Context context, String fileName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_theme_file_name", fileName).apply();
    }

    /** The dock's phone, message, browser and camera apps: "package;activity", empty when none was chosen. */
    public static String getNotificationDockDefaultPhoneCom(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_notification_dock_default_phone", "");
    }

    public static String getNotificationDockDefaultMessageCom(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_notification_dock_default_message", "");
    }

    public static String getNotificationDockDefaultBrowserCom(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_notification_dock_default_browser", "");
    }

    public static String getNotificationDockDefaultCameraCom(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_notification_dock_default_camera", "");
    }

    /** The notification toolbar's tabs, each name followed by ";" (all apps, wifi, data, battery, boost). */
    public static void setNotificationToolbarMore(Context context, String tabs) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_notification_toolbar_more", tabs).apply();
    }

    /** Whether the notification toolbar is on. */
    public static boolean getCommonEnableNotificationToolbar(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_common_enable_notification_toolbar", false);
    }

    /** The look of the clock widgets ("kk_clock_theme_key_default_first" ...). */
    public static String getWidgetClockThemeKey(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_widget_clock_theme_key", "kk_clock_theme_key_default_first");
    }

    public static void setWidgetClockThemeKey(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_widget_clock_theme_key", key).apply();
    }

    /** How the app drawer sorts the apps (0: by name, 3: custom order, 5: newest first). */
    public static int getAppsSort(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_apps_sort", 0);
    }

    public static void setAppsSort(Context context, int sort) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_apps_sort", sort).apply();
    }

    /** The text and icon colour of the weather widgets. */
    public static int getWeatherWidgetColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_weather_widget_color", 0xFFFFFFFF);
    }

    /** Whether the widget colours follow the wallpaper (light or dark) on their own. */
    public static boolean getColorModeAuto(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_color_mode_auto", false);
    }

    /** Whether the weather widgets use the downloaded (dark) weather icons. */
    public static boolean getWeatherIcon(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_weather_icon", false);
    }

    /** The ids (as decimal strings) of the folders whose apps were sorted by name. */
    public static Set<String> getFolderSortSet(Context context) {
        return new HashSet<>(PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet("pref_folder_sort_set", Collections.emptySet()));
    }

    public static void setFolderSortSet(Context context, Set<String> set) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet("pref_folder_sort_set", set).apply();
    }
}
