package com.welrovan.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.welrovan.os14.launcher.setting.data.SettingData;

import model.ThemeInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The theme store's small stored state, all in the pref file "store_pref_file": like counts and
 * like marks per theme, favourite marks, the download state of a theme and the name of the theme
 * in use. Its package is kept where the launcher reads it (SettingData.getThemePackageName).
 */
public final class ThemeUtils {
    public static final String PREF_FILE = "store_pref_file";

    private ThemeUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /** Makes sure the store's folder for downloaded themes exists. */
    public static void init(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "themes");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** The stored like count of a theme, or the given (server) count when none is stored. */
    public static int getLikeCount(Context context, int count, String name) {
        return prefs(context).getInt("like_count_" + name, count);
    }

    public static void saveLikeCount(Context context, int count, String name) {
        prefs(context).edit().putInt("like_count_" + name, count).apply();
    }

    public static void setLikeCount(Context context, int count, String name) {
        saveLikeCount(context, count, name);
    }

    public static boolean isLiked(Context context, String name) {
        return prefs(context).getBoolean("liked_" + name, false);
    }

    public static void saveLikeState(Context context, String name, boolean liked) {
        prefs(context).edit().putBoolean("liked_" + name, liked).apply();
    }

    public static boolean isFavorite(Context context, String key) {
        return prefs(context).getBoolean("favorite_" + key, false);
    }

    public static void setFavoriteState(Context context, String key, boolean favorite) {
        prefs(context).edit().putBoolean("favorite_" + key, favorite).apply();
    }

    public static void setFavorite(Context context, String key, boolean favorite) {
        setFavoriteState(context, key, favorite);
    }

    /** Adds the theme to the favourite themes (kept by name under "favorite_themes"). */
    public static void addFavorite(Context context, ThemeInfo theme) {
        editNames(context, "favorite_themes", theme.name, true);
    }

    public static void removeFavorite(Context context, ThemeInfo theme) {
        editNames(context, "favorite_themes", theme.name, false);
    }

    /** Adds the theme to the liked themes (kept by name under "liked_themes"). */
    public static void addLiked(Context context, ThemeInfo theme) {
        editNames(context, "liked_themes", theme.name, true);
    }

    public static void removeLiked(Context context, ThemeInfo theme) {
        editNames(context, "liked_themes", theme.name, false);
    }

    private static void editNames(Context context, String key, String name, boolean add) {
        java.util.Set<String> names = new java.util.HashSet<>(prefs(context).getStringSet(key, java.util.Collections.emptySet()));
        if (add) {
            names.add(name);
        } else {
            names.remove(name);
        }
        prefs(context).edit().putStringSet(key, names).apply();
    }

    public static int getFavoriteCount(Context context, int count, String key) {
        return getLikeCount(context, count, key);
    }

    public static void saveFavoriteCount(Context context, int count, String key) {
        saveLikeCount(context, count, key);
    }

    /** The stored state of a theme (0 when nothing is stored). */
    public static int getThemeState(Context context, String name) {
        return prefs(context).getInt("theme_state_" + name, 0);
    }

    public static String getCurrentThemeName(Context context) {
        return context == null ? null : prefs(context).getString("current_theme_name", "");
    }

    public static void setThemeName(Context context, String name) {
        prefs(context).edit().putString("current_theme_name", name).apply();
    }

    public static void setThemePackageName(Context context, String packageName) {
        SettingData.setThemePackageName(context.getApplicationContext(), packageName);
    }

    /** Writes the bitmap to path (its folder is made when missing); false when it fails. */
    public static boolean saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** A theme's favourite mark and likes kept by its store id (the search results' heart). */
    public static boolean isFavorite(Context context, int themeId) {
        return isFavorite(context, String.valueOf(themeId));
    }

    public static void setFavoriteState(Context context, int themeId, boolean favorite) {
        setFavoriteState(context, String.valueOf(themeId), favorite);
    }

    public static void saveLikeCount(Context context, int count, int themeId) {
        saveLikeCount(context, count, String.valueOf(themeId));
    }
}
