/*
 * Runs one of two Launcher startup jobs, chosen by type. Type 0 delegates to
 * Launcher.runStartupTask. Any other type migrates an old user. It removes eleven fixed keys from
 * the app's named preference file through SharedPrefsManager and flushes them. It then records a
 * primary version and the current install time in the default SharedPreferences.
 */
package com.welrovan.os14.launcher;

import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;

import app.prefs.SharedPrefsManager;

import com.welrovan.os14.launcher.util.UIUtil;

public final class OldUserMigrationRunnable implements Runnable {
    public final int type;
    public final Launcher launcher;

    public OldUserMigrationRunnable(Launcher launcher, int i) {
        this.type = i;
        this.launcher = launcher;
    }

    public final void run() {
        Launcher launcher2 = this.launcher;
        switch (this.type) {
            case 0:
                Launcher.runStartupTask(launcher2);
                return;
            default:
                BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
                // Users who are not old are left untouched.
                if (UIUtil.isOldUser(launcher2)) {
                    String name = SharedPrefsManager.getPreferencesName(launcher2);
                    SharedPrefsManager prefs = SharedPrefsManager.getInstance(launcher2);
                    prefs.removeKey(name, "pref_ga_already_track_date");
                    prefs.removeKey(name, "pref_ga_oneday_open_app_num");
                    prefs.removeKey(name, "pref_ga_oneday_open_app_num_string");
                    prefs.removeKey(name, "pref_ga_oneday_open_app_times");
                    prefs.removeKey(name, "pref_ga_oneday_install_app_times");
                    prefs.removeKey(name, "pref_ga_oneday_uninstall_app_times");
                    prefs.removeKey(name, "is_show_sidebar_guide");
                    prefs.removeKey(name, "pref_ga_oneday_open_folder_times");
                    prefs.removeKey(name, "pref_ga_first_run_day_and_hour");
                    prefs.removeKey(name, "pref_ga_is_oneday_retention_sent");
                    prefs.removeKey(name, "pref_ga_is_sevenday_retention_sent");
                    // The removals are flushed before the default preferences are written.
                    prefs.flush();
                    // commit() writes synchronously on the calling thread. The stored version is
                    // 67, and the install time is the wall-clock time of this run.
                    PreferenceManager.getDefaultSharedPreferences(launcher2).edit().putInt("key_primary_version", 67).putLong("key_current_version_install_time", System.currentTimeMillis()).commit();
                    return;
                }
                return;
        }
    }
}
