package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adsdk.AdSdkHelper;
import app.ads.AdManager;

/** AB1: the launcher's start sets up the ad system off the main thread (a user without prime or "remove ads"). */
@RunWith(RobolectricTestRunner.class)
public class AdStartTest {
    @Test
    public void theStartMakesTheAdManagerAndStampsTheDay() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An earlier test's start left its ad manager (and the prefs manager of its context) behind.
        AdSdkHelper.initialized = false;
        AdManager.instance = null;
        AdManager.initCalled = false;
        AdManager.initialized = false;
        app.prefs.SharedPrefsManager.instance = null;
        startLauncher();
        long end = System.currentTimeMillis() + 10000;
        while (!AdSdkHelper.initialized && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(AdSdkHelper.initialized);
        assertTrue(AdManager.initCalled);
        assertTrue(AdManager.getInstance(context) == AdManager.instance);
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR),
                context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt("upload_current_day", 0));
        assertEquals(200, AdManager.adRequestMax);
    }
}
