/*
 * Starts the launcher with its static ad state reset and checks what the start builds: the ad SDK,
 * the ad manager unless "remove ads" is set, and the day stamp. A kept ad config and a local file
 * server then let one test follow the ad units, a prime theme's download screen and the delayed
 * feed upload. The start's work reaches the main looper from other threads, so each test polls
 * with waitFor, which sleeps and idles the main looper in turn, before it asserts.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import adconfig.AdUtils;
import adsdk.AdSdkHelper;
import app.ads.AdManager;
import app.ads.AdSlot;
import app.recommend.FileUtils;
import com.lib.request.ServerAddress;
import com.welrovan.theme.store.ThemeDownloadActivity;
import fileserver.FileServer;
import model.ThemeInfo;

/** The launcher's start sets up the ad system off the main thread (a user without prime or "remove ads"). */
@RunWith(RobolectricTestRunner.class)
public class AdStartTest {
    /**
     * Gives each test its own folder for the file server's root, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** An earlier test's start left its ad manager (and the prefs manager of its context) behind. */
    private static void forgetEarlierStarts() {
        // All the fields are static and outlive a test in the same process, so they are reset
        // before every start.
        AdSdkHelper.initialized = false;
        AdManager.instance = null;
        AdManager.initCalled = false;
        AdManager.initialized = false;
        AdUtils.configJson = null;
        app.prefs.SharedPrefsManager.instance = null;
    }

    /** Waits (up to 10 s) while the main thread runs what it was given. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 passes of 20 ms come to 10 s; each pass idles the main looper so work posted from
        // other threads runs. On timeout it just returns, and the asserts that follow report the
        // failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theStartMakesTheAdManagerAndStampsTheDay() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        forgetEarlierStarts();
        startLauncher();
        waitFor(() -> AdSdkHelper.initialized);
        assertTrue(AdSdkHelper.initialized);
        assertTrue(AdManager.initCalled);
        assertTrue(AdManager.getInstance(context) == AdManager.instance);
        // The start stamps today's day of the year; 0 is read only if nothing was stamped.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR),
                context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt("upload_current_day", 0));
        // The ad manager's request cap is 200.
        assertEquals(200, AdManager.adRequestMax);
    }

    /** With "remove ads" bought the start makes no ad manager (the ad SDK is still set up). */
    @Test
    public void removeAdsLeavesTheAdManagerUnmade() throws Exception {
        forgetEarlierStarts();
        // "is_remove_ad" in the default preferences is set before the start, so the manager is
        // never made.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("is_remove_ad", true).commit();
        startLauncher();
        waitFor(() -> AdSdkHelper.initialized);
        assertTrue(AdSdkHelper.initialized);
        assertNull(AdManager.instance);
        assertFalse(AdManager.initCalled);
    }

    /**
     * The kept ad config's AdMob units are asked for and never answer (none ready); the theme download
     * screen of a prime theme then shows no ad and counts no show (a tap opens the prime page); 5 s after the start
     * the house-ad feed is posted to the server and kept.
     */
    @Test
    public void keptUnitsNeverGetReadyNoAdShowsAndTheFeedIsKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Storage must read as mounted for the external cache directory, where the kept ad config
        // is written with two units.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File config = new File(context.getExternalCacheDir(), "da_cache/da_mix.json");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), ("{\"ads\":[{\"ad_place\":\"setting\",\"ad_source\":\"admob\",\"ad_type\":"
                + "\"interstitial\",\"ad_pid\":\"ca-app-pub-1_2\"},{\"ad_place\":\"unlock\",\"ad_source\":\"admob\","
                + "\"ad_type\":\"reward_interstitial\",\"ad_pid\":\"ca-app-pub-1_3\"}]}").getBytes(StandardCharsets.UTF_8));
        File root = folder.newFolder();
        // The server's root holds a feed listing one package.
        new File(root, "personal").mkdirs();
        Files.write(new File(root, "personal/config.php").toPath(),
                "[{\"packageName\":\"com.example.game\"}]".getBytes(StandardCharsets.UTF_8));
        FileServer server = new FileServer(root, 0);
        // The system property points the app at the local server's address and is cleared in the
        // finally block.
        System.setProperty(ServerAddress.SETTING, server.address());
        try {
            forgetEarlierStarts();
            startLauncher();
            // Waits until the manager holds both units and the first has a pending request.
            waitFor(() -> AdManager.instance != null && AdManager.instance.adList.size() == 2
                    && ((AdSlot) AdManager.instance.adList.get(0)).requestPending);
            AdSlot unit = (AdSlot) AdManager.instance.adList.get(0);
            // The unit's pid reads with a slash where the kept config has an underscore.
            assertEquals("ca-app-pub-1/2", unit.pid);
            assertTrue(unit.requestPending);
            assertEquals("none", unit.loadStatus);
            assertFalse(unit.isReady());
            // With no unit ready the manager hands out no interstitial.
            assertNull(AdManager.getInstance(context).getInterstitialAd(context));

            ThemeInfo theme = new ThemeInfo();
            theme.name = "Gold";
            theme.isPrime = true;
            theme.zipUrl = "https://cdn.example/theme/zip/Gold.zip";
            // The prime theme is passed in the "theme_data" extra.
            ThemeDownloadActivity screen = Robolectric.buildActivity(ThemeDownloadActivity.class,
                    new Intent(context, ThemeDownloadActivity.class).putExtra("theme_data", theme)).setup().get();
            // No reward dialog is shown, the tap opens the prime page by action, and the daily
            // show counter stays 0.
            assertFalse(ShadowDialog.getLatestDialog() instanceof app.handlers.RewardDialog);
            screen.downloadButton.performClick();
            assertEquals("com.welrovan.PrimeActivity", shadowOf(screen).getNextStartedActivity().getAction());
            assertEquals(0, AdManager.getCounter(context, "daily_show_ad"));

            File feed = FileUtils.recommendFile(context);
            // The feed file doesn't exist before the 5 s delay has run.
            assertFalse(feed.exists());
            // Advancing 5 s fires the delayed upload; the wait then lasts until the kept list
            // holds the one package.
            shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
            waitFor(() -> FileUtils.recommendList.size() == 1);
            assertTrue(feed.isFile());
            assertEquals("com.example.game", FileUtils.recommendList.get(0).packageName);
        } finally {
            // Stopping the server and clearing the property keep later tests from reaching this
            // server.
            server.stop();
            System.clearProperty(ServerAddress.SETTING);
        }
    }
}
