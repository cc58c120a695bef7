package com.welrovan.os14.launcher.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import java.io.File;
import java.util.ArrayList;

/** Small helpers of the launcher's screens: store links, system screens, sharing, sizes. */
public final class UIUtil {
    private static final String PLAY_PACKAGE = "com.android.vending";

    private UIUtil() {
    }

    /** Opens the store page of a package, in the Play Store app when there is one, else in a browser. */
    public static void gotoGooglePlay(Context context, String packageName) {
        gotoGooglePlayByUrl(context, "market://details?id=" + packageName);
    }

    /** Opens a store link (market:// or https://) in the Play Store app when there is one, else in a browser. */
    public static void gotoGooglePlayByUrl(Context context, String url) {
        if (url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(PLAY_PACKAGE);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String web = url.startsWith("market://details")
                    ? "https://play.google.com/store/apps/details" + url.substring("market://details".length()) : url;
            Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(web)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(browser);
            } catch (ActivityNotFoundException ignored) {
                // nothing can show the link
            }
        }
    }

    /** The intent that opens the calendar app: the app of the calendar category, else the calendar content. */
    public static Intent getCalenderIntent(PackageManager pm) {
        Intent calendar = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo info = pm.resolveActivity(calendar, 0);
        if (info != null) {
            return calendar;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar/time"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The height of the status bar, 0 when the system has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Opens the system settings. */
    public static void startSystemSettings(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
            // no settings app
        }
    }

    /** Shares this app's store link through the share sheet. */
    public static void shareApp(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Saves the launcher's settings and home screen under a backup name (BackupDialogListener 1): the app's
     * shared_prefs and databases folders are copied to FileUtil.getBaseBackupPath()/name.
     */
    public static void backupData(Context context, String name) throws java.io.IOException {
        File to = new File(FileUtil.getBaseBackupPath(), name);
        for (String dir : new String[]{"shared_prefs", "databases"}) {
            copy(new File(context.getDataDir(), dir), new File(to, dir));
        }
    }

    private static void copy(File from, File to) throws java.io.IOException {
        File[] children = from.listFiles();
        if (children != null) {
            for (File child : children) {
                copy(child, new File(to, child.getName()));
            }
        } else if (from.isFile()) {
            if (!to.getParentFile().isDirectory() && !to.getParentFile().mkdirs()) {
                throw new java.io.IOException("cannot make " + to.getParent());
            }
            java.nio.file.Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Deletes a file or a directory with everything in it. */
    public static boolean deleteDirectory(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** The components of a list stored as flattened names, each followed by ";" (as SettingData keeps them). */
    public static ArrayList<ComponentName> getComponentNameList(String names) {
        ArrayList<ComponentName> list = new ArrayList<>();
        if (names == null) {
            return list;
        }
        for (String name : names.split(";")) {
            ComponentName component = ComponentName.unflattenFromString(name);
            if (component != null) {
                list.add(component);
            }
        }
        return list;
    }

    /**
     * Whether this is an old user: the launcher ran a version before 67 here (its first-run key is in the
     * default preferences) and the primary version 67 is not stored yet.
     */
    public static boolean isOldUser(Context context) {
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("key_primary_version", 0) < 67 && prefs.contains("pref_ga_first_run_day_and_hour");
    }

    /** Whether the user unlocked prime: the full unlock, the yearly subscription or a day won by reward videos. */
    public static boolean isPrimeUser(Context context) {
        return com.bumptech.glide.e_2.G(context);
    }

    /** Whether ads are off: a prime user, or the "remove ads" purchase (default pref is_remove_ad). */
    public static boolean isPrimeAdRemove(Context context) {
        return isPrimeUser(context)
                || android.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_remove_ad", false);
    }

    /**
     * Offers prime to a user who has none: a dialog whose button opens the prime screen
     * (PrimeSubsectionActivity). Returns whether it was shown.
     */
    public static boolean showPremiumDialog(android.app.Activity activity, android.view.ViewGroup parent) {
        if (isPrimeUser(activity) || activity.isFinishing()) {
            return false;
        }
        new android.app.AlertDialog.Builder(activity)
                .setTitle(com.welrovan.os14.launcher.R.string.prime_popup_title)
                .setMessage(com.welrovan.os14.launcher.R.string.prime_popup_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(
                        new Intent(activity, com.welrovan.os14.launcher.PrimeSubsectionActivity.class)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }

    /** When the home screen was last unlocked (ms), 0 before that. */
    public static long sLastUnlockTime;

    /** Whether the last unlock of the home screen is more than 5 minutes ago (or there was none). */
    public static boolean isUnlockOver5Minute() {
        return System.currentTimeMillis() - sLastUnlockTime > 5 * 60 * 1000L;
    }

    /**
     * Says that the home screen is locked, unless such a dialog is already open. Over the launcher its OK is
     * DialogActionClickListener 1 and its Cancel LauncherDialogClickListener 2; the launcher's flag
     * (isAlreadyOpenLockDialog) is set while it is open.
     */
    public static void showDesktopLockDialog(Context context, boolean alreadyOpen) {
        if (alreadyOpen) {
            return;
        }
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context)
                .setMessage(com.welrovan.os14.launcher.R.string.desktop_locked_message);
        if (context instanceof com.welrovan.os14.launcher.Launcher) {
            com.welrovan.os14.launcher.Launcher launcher = (com.welrovan.os14.launcher.Launcher) context;
            launcher.isAlreadyOpenLockDialog = true;
            builder.setPositiveButton(android.R.string.ok, new com.welrovan.os14.launcher.DialogActionClickListener(launcher, 1))
                    .setNegativeButton(android.R.string.cancel, new com.welrovan.os14.launcher.LauncherDialogClickListener(launcher, 2))
                    .setOnDismissListener(dialog -> launcher.isAlreadyOpenLockDialog = false);
        } else {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        builder.show();
    }

    /** Whether the locked features are open to this user: a prime user. */
    public static boolean isFeatureUnlock(Context context) {
        return isPrimeUser(context);
    }

    /** Tints the image with the theme's colour: dark on the light look, white in the night mode. */
    public static void updateViewThemeColor(Context context, android.widget.ImageView view) {
        view.setColorFilter(com.welrovan.os14.launcher.setting.data.SettingData.getNightModeEnable(context) ? 0xFFFFFFFF : 0xFF333333);
    }

    /** A removed item leaves the set of items opened in another user (SharedPrefsManager.getMultiUserIds). */
    public static void removeMultiUser(Context context, long id) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("mutli_user_pref", 0);
        java.util.HashSet<String> ids = new java.util.HashSet<>(prefs.getStringSet("id_set", new java.util.HashSet<>()));
        if (ids.remove(String.valueOf(id))) {
            prefs.edit().putStringSet("id_set", ids).apply();
        }
    }
}
