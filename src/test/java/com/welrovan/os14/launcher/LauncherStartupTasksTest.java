package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.settle;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import app.prefs.SharedPrefsManager;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The jobs that the home screen runs once it has started (Launcher.runStartupTask). */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartupTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** OldUserMigrationRunnable 1: an old user's analytics keys go, the primary version 67 is stored. */
    @Test
    public void anOldUsersAnalyticsPrefsAreRemovedAtStart() {
        // a new process: the prefs manager of an earlier test holds that test's application
        SharedPrefsManager.instance = null;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("pref_ga_first_run_day_and_hour", "2020010110").putInt("pref_ga_oneday_open_app_num", 3)
                .putBoolean("is_show_sidebar_guide", true).putBoolean("first_show_add_icon_tip", true).commit();
        startLauncher();
        shadowOf(((Handler) SharedPrefsManager.getInstance(context).handler).getLooper()).idle();

        assertFalse(prefs.contains("pref_ga_first_run_day_and_hour"));
        assertFalse(prefs.contains("pref_ga_oneday_open_app_num"));
        assertFalse(prefs.contains("is_show_sidebar_guide"));
        assertTrue(prefs.contains("first_show_add_icon_tip"));
        assertEquals(67, prefs.getInt("key_primary_version", 0));
    }

    /** BackgroundTask 1: the common apps are the first launchable activity of each installed package of the list. */
    @Test
    public void theCommonAppsListHoldsTheInstalledOnes() {
        registerApp(context, "com.whatsapp", "com.whatsapp.Main", "WhatsApp");
        registerApp(context, "com.evernote", "com.evernote.Home", "Evernote");
        registerApp(context, "com.example.other", "com.example.other.Main", "Other");
        startLauncher();
        settle();

        assertEquals(Arrays.asList(new ComponentName("com.whatsapp", "com.whatsapp.Main"),
                new ComponentName("com.evernote", "com.evernote.Home")), new ArrayList<>(LauncherModel.sCommonAppsCN));
    }
}
