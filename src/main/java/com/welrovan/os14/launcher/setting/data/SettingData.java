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

    /** The drawer's background style: "Default", "Light", "Dark", "Transparent", "Blur wallpaper" (the wallpaper blurred behind the apps) or "Custom". */
    public static String getDrawerBgColorStyle(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_bg_color_style", "Default");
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

    /** Whether an app not yet on the home screen is placed on a page (the desktop settings' first row). */
    public static boolean getAddNewAppsIconToDesktop(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_add_new_apps_icon_to_desktop", true);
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

    /** "true" when the wallpaper was found light by the automatic colours, "false" when dark, "" before. */
    public static String getWallpaperIsLight(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_wallpaper_is_light", "");
    }

    public static void setWallpaperIsLight(Context context, String light) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_wallpaper_is_light", light).apply();
    }

    public static void setWeatherIcon(Context context, boolean dark) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_weather_icon", dark).apply();
    }

    /** The colour of the home screen's page indicator. */
    public static int getPageIndicatorColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_page_indicator_color", 0xFFFFFFFF);
    }

    public static void setPageIndicatorColor(Context context, int color) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_page_indicator_color", color).apply();
    }

    public static void setDesktopIconLabelColor(Context context, int color) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_desktop_icon_label_color", color).apply();
    }

    /** The colour of the home screen's search bar. */
    public static int getSearchBarColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_search_bar_color", 0x66ffffff);
    }

    public static void setSearchBarColor(Context context, int color) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_search_bar_color", color).apply();
    }

    /** The colour of the dock's background. */
    public static int getDockBgColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_dock_bg_color", 0xFFFFFFFF);
    }

    public static void setDockBgColor(Context context, int color) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_dock_bg_color", color).apply();
    }

    /** The folder colour that follows the wallpaper ("#000000" or "#FFFFFF"). */
    public static String getFolderAutoColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_auto_color", "#FFFFFF");
    }

    public static void setFolderAutoColor(Context context, String color) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_folder_auto_color", color).apply();
    }

    /** The colour of the labels of the apps in a folder. */
    public static int getFolderIconLabelColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_folder_icon_label_color", 0xFFFFFFFF);
    }

    /** The colour of the labels of the apps in a folder. */
    public static void setFolderIconLabelColor(Context context, int color) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_folder_icon_label_color", color).apply();
    }

    /** The background colour of a folder icon's preview. */
    public static int getFolderPreviewBackgroundColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_folder_preview_background_color", 0xFFFFFFFF);
    }

    /** Keeps the components (short names, each followed by ";") that the OS14 app choice left out. */
    public static void setOS14RemoveAppsComponentName(Context context, String names) {
        Set<String> set = new HashSet<>();
        for (String name : names.split(";")) {
            if (!name.isEmpty()) {
                set.add(name);
            }
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet(PREF_OS14_REMOVE_APPS, set).apply();
    }

    /** Whether the home screen is locked: changes to it ask for the unlock first. */
    public static boolean getDesktopLockDesktop(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_lock_desktop", false);
    }

    /** The ids (as decimal strings) of the folders whose apps were sorted by name. */
    public static Set<String> getFolderSortSet(Context context) {
        return new HashSet<>(PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet("pref_folder_sort_set", Collections.emptySet()));
    }

    public static void setFolderSortSet(Context context, Set<String> set) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet("pref_folder_sort_set", set).apply();
    }

    /** The open folder's background colour (ARGB). */
    public static int getFolderBackgroundColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_folder_background_color", 0xCC303840);
    }

    public static void setFolderBackgroundColor(Context context, Integer color) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_folder_background_color", color).apply();
    }

    /** The background of a folder's icon (its preview of the apps). */
    public static void setFolderPreviewBackgroundColor(Context context, Integer color) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_folder_preview_background_color", color).apply();
    }

    /** Whether the status bar shows dark icons over the home screen. */
    public static boolean getDesktopStatusDarkIcon(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_status_dark_icon", false);
    }

    public static void setDesktopStatusDarkIcon(Context context, boolean dark) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_desktop_status_dark_icon", dark).apply();
    }

    /** Whether the welcome (terms) screen is still to be shown: true until the user goes past it once. */
    public static boolean getIsFirstRunWelcome(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_is_first_run_welcome", true);
    }

    public static void setIsFirstRunWelcome(Context context, boolean first) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_is_first_run_welcome", first).apply();
    }

    /** Whether the user has chosen a theme (in the first-start theme picker or the theme store). */
    public static void setPrefHadChangeTheme(Context context, boolean changed) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_had_change_theme", changed).apply();
    }

    /** The drawer's own background colour, picked when its style is "Custom". */
    public static int getDrawerCustomBgColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_bg_color", 0x99000000);
    }

    public static void setDrawerCustomBgColor(Context context, int color) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_drawer_bg_color", color).apply();
    }

    /** How the drawer pages its apps: "Vertical", "Horizontal" or "N Style". */
    public static String getDrawerOrientation(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_orientation", "Vertical");
    }

    /** The drawer's columns, upright and in landscape. */
    public static int getDrawerGridColumn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_grid_column", 4);
    }

    public static int getDrawerLandscapeGridColumn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_landscape_grid_column", 6);
    }

    /** Whether the drawer's labels may take two lines. */
    public static boolean getDrawerDisplayLabelAsTwoLines(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_drawer_label_two_lines", false);
    }

    /** The colour of the drawer's labels. */
    public static int getDrawerIconLabelColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_icon_label_color", 0xFFFFFFFF);
    }

    /** What the overview's wallpaper button opens: 0 the launcher's wallpaper picker, 1 the system's chooser. */
    public static int getDesktopStyleWallpaper(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_style_wallpaper", 0);
    }

    /** Stores whether the user hid the page of a screen id. */
    public static void setPrefIsScreenHide(Context context, long screenId, boolean hide) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_is_screen_hide_" + screenId, hide).apply();
    }

    /** The id of the "rarely used" folder that the tidy made, as a string; "" while there is none. */
    public static String getFolderRarelyKey(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_rarely_key", "");
    }

    public static void setFolderRarelyKey(Context context, String folderId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_folder_rarely_key", folderId).apply();
    }

    /** Whether the notice about hidden apps is shown. */
    public static void setIsShowHideAppNotice(Context context, boolean show) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_is_show_hide_app_notice", show).apply();
    }

    public static boolean getIsShowHideAppNotice(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_is_show_hide_app_notice", true);
    }

    /** Whether the drawer opens with its search and keyboard up. */
    public static boolean getQuickKeyboard(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_quick_keyboard", false);
    }

    public static void setDrawerOrientation(Context context, String orientation) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_drawer_orientation", orientation).apply();
    }

    /** The home screen's page-turn effect while its pages scroll: an AnimationPool kind (4096-4119); 0 is none. */
    public static int getWorkspaceTransitionEffect(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_workspace_transition_effect", 0);
    }
}
