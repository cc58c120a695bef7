package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/**
 * The app's shared helpers: preferences access, the theme store folder, files, the prime state
 * and the widgets' chosen styles.
 */
public final class e_2 {
    private static final String TAG = "e_2";

    /** The folder (ending in "/") that the theme store unpacks downloaded themes into, one folder per theme. */
    public static final String f_2 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ThemeStore/";

    /** When the user was last sent to Google Play to rate the app (ms), 0 before that. */
    public static long d;

    /** Set for good when the full prime unlock ("os14_prime_all") was bought. */
    static final String PREF_PRIME_ALL = "pref_prime_all_purchased";
    /** Whether the yearly prime subscription ("os_launcher_pro_year") is active. */
    static final String PREF_PRIME_YEAR = "pref_prime_year_subscribed";
    /** Day of year on which two reward videos were watched (set by PrimeGuideActivity). */
    static final String PREF_REWARD_PRIME_DAY = "is_reward_video_prime_user";
    /** The widgets' settings, one key per widget id. */
    static final String WIDGET_PREFS = "widget_cfg_pref_name";
    static final String PREF_WIDGET_TYPE = "pref_widget_type";

    private e_2() {
    }

    /**
     * The wallpaper wall's pictures: the files named wallpaper_image_* in the app's external
     * files folder "wallpaper_wall" (where the picked images are copied), by name, as paths.
     */
    public static java.util.ArrayList<String> B(Context context) {
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        File root = context.getExternalFilesDir(null);
        File[] files = root == null ? null : new File(root, "wallpaper_wall").listFiles();
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File file : files) {
                if (file.isFile() && file.getName().startsWith("wallpaper_image_")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    /**
     * The factor that scales a src-sized image to dst: the larger of the two side ratios for FILL,
     * the smaller for FIT.
     */
    public static double f(int srcWidth, int srcHeight, int dstWidth, int dstHeight, size.ScaleMode scale) {
        double widthPercent = ((double) dstWidth) / srcWidth;
        double heightPercent = ((double) dstHeight) / srcHeight;
        return scale == size.ScaleMode.FILL ? Math.max(widthPercent, heightPercent) : Math.min(widthPercent, heightPercent);
    }

    /** The app's default preferences. */
    public static SharedPreferences r(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The package of the music player the control centre opened last; null before any. */
    public static String t(Context context) {
        return r(context).getString("last_music_player", null);
    }

    /** Saves an int under key. */
    public static void I(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** Saves a string under key. */
    public static void J(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** The name of the live wallpaper last set ("" before any). */
    public static String x(Context context) {
        return r(context).getString("pref_live_wallpaper_name", "");
    }

    /** True when a file (or folder) stands at path. */
    public static boolean E(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Opens the preview of a downloaded theme (ThemePreviewActivity, extra "theme_data"), where it
     * is applied or deleted.
     */
    public static void d0(Context context, model.ThemeInfo theme) {
        Intent intent = new Intent().setClassName(context, "com.welrovan.theme.store.ThemePreviewActivity");
        intent.putExtra("theme_data", theme);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Writes text to the file at path (UTF-8), making its folder first; a failure is logged. */
    public static void g0(String path, String text) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "Cannot write " + path, e);
        }
    }

    /** A request's parameters as a form body: q(bundle) of {a: "x y", b: ""} gives "a=x+y&b=". */
    public static byte[] q(Bundle data) {
        StringBuilder body = new StringBuilder();
        try {
            for (String key : data.keySet()) {
                Object value = data.get(key);
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
            }
            return body.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /** Whether an HTTP request of this method may carry a body: all but GET and HEAD. */
    public static boolean H(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    /**
     * Whether the user has prime: the full unlock bought, the yearly subscription active, or the
     * reward videos watched today.
     */
    public static boolean G(Context context) {
        SharedPreferences preferences = r(context);
        return preferences.getBoolean(PREF_PRIME_ALL, false)
                || preferences.getBoolean(PREF_PRIME_YEAR, false)
                || preferences.getInt(PREF_REWARD_PRIME_DAY, -1) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    /** Records a verified purchase of the full prime unlock (committed at once). */
    public static void W(Context context) {
        r(context).edit().putBoolean(PREF_PRIME_ALL, true).commit();
    }

    /** Records whether the yearly prime subscription is active (committed at once). */
    public static void X(Context context, boolean active) {
        r(context).edit().putBoolean(PREF_PRIME_YEAR, active).commit();
    }

    /**
     * The gate of a prime feature: false for a prime user; otherwise opens the prime screen
     * (action "com.welrovan.PrimeActivity") and returns true (the feature is not used).
     */
    public static boolean b0(Activity activity) {
        if (G(activity)) {
            return false;
        }
        try {
            activity.startActivity(new Intent("com.welrovan.PrimeActivity").setPackage(activity.getPackageName()));
        } catch (Exception e) {
            Log.e(TAG, "Cannot open the prime offers", e);
        }
        return true;
    }

    /** The style chosen for the widget with this id, or null when none was chosen. */
    public static String C(Context context, int widgetId) {
        return context.getSharedPreferences(WIDGET_PREFS, Context.MODE_PRIVATE)
                .getString(PREF_WIDGET_TYPE + widgetId, null);
    }

    /** Saves the style chosen for the widget with this id (C reads it back). */
    public static void Y(Context context, int widgetId, String type) {
        context.getSharedPreferences(WIDGET_PREFS, Context.MODE_PRIVATE).edit()
                .putString(PREF_WIDGET_TYPE + widgetId, type).apply();
    }

    /**
     * Keeps the data of the user's own ("mine") wallpapers; with broadcast the store's other screens are told too
     * (action_mine_data_change with extra_wallpaper_data). The "mine" screen's receiver passes false: it was told.
     */
    public static void U(Context context, String data, boolean broadcast) {
        saveWallpaperData(context, "mine_wallpaper_data", "action_mine_data_change", data, broadcast);
    }

    /** As U, for the favourite wallpapers (action_favorite_data_change). */
    public static void S(Context context, String data, boolean broadcast) {
        saveWallpaperData(context, "favorite_wallpaper_data", "action_favorite_data_change", data, broadcast);
    }

    private static void saveWallpaperData(Context context, String key, String action, String data, boolean broadcast) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, data).apply();
        if (broadcast) {
            context.sendBroadcast(new Intent(action).putExtra("extra_wallpaper_data", data).setPackage(context.getPackageName()));
        }
    }

    /** The breathing light's saved colours (pref_breath_light_colors, comma-separated); none when unset. */
    public static int[] v(Context context) {
        String saved = r(context).getString("pref_breath_light_colors", "");
        if (saved.isEmpty()) {
            return new int[0];
        }
        String[] parts = saved.split(",");
        int[] colors = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            colors[i] = Integer.parseInt(parts[i].trim());
        }
        return colors;
    }

    /** Deletes the file at path, when there is one (a preview that could not be read). */
    public static void i(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    /**
     * Whether the activity is gone (none, finishing or destroyed), so that nothing is to be
     * started on it: a folder's add-apps actions are skipped then.
     */
    public static boolean c0(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
