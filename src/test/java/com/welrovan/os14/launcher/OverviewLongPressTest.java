/*
 * Covers two routes from the home screen to system settings. In the first, a long press on a page
 * opens the overview, and a long press on its settings button starts the system settings once the
 * main looper has passed SCALE_ANIMATION_DELAYED plus 100 ms. In the second, the menu key starts
 * SettingChooseActivity for a result and adds one view to the drag layer. The test then runs the
 * chooser, returns its result by hand and waits for that extra view to go. Started activities are
 * read from the launcher's shadow.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The overview panel's settings button, long pressed (LauncherLongClickListener 0, then BackgroundTask 0). */
@RunWith(RobolectricTestRunner.class)
public class OverviewLongPressTest {

    @Test
    public void aLongPressOnTheSettingsButtonOpensTheSystemSettings() {
        registerApp(RuntimeEnvironment.getApplication(), "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = startLauncher();
        launcher.getWorkspace().getChildAt(0).performLongClick();
        // performLongClick returns true only when a long-click listener consumed the event.
        assertTrue(launcher.findViewById(R.id.settings_button).performLongClick());
        // The 100 ms margin past the scale delay lets the delayed start run before its intent is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Launcher.SCALE_ANIMATION_DELAYED + 100));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Settings.ACTION_SETTINGS, started.getAction());
    }

    /** The menu key opens the settings chooser (Folder$13 default, request 616) over the blurred pages; its result takes the blur away. */
    @Test
    public void theMenuKeyOpensTheSettingsChooserOverTheBlurredPages() {
        Launcher launcher = startLauncher();
        // Baseline count of drag-layer children, used to see the blur layer added and then
        // removed.
        int views = launcher.getDragLayer().getChildCount();
        // onKeyUp returns true when the launcher handled the menu key.
        assertTrue(launcher.onKeyUp(android.view.KeyEvent.KEYCODE_MENU, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_MENU)));
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(SettingChooseActivity.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals(616, chooser.requestCode);
        // Exactly one view is added over the pages while the chooser is open.
        assertEquals(views + 1, launcher.getDragLayer().getChildCount());

        SettingChooseActivity screen = org.robolectric.Robolectric.buildActivity(SettingChooseActivity.class, chooser.intent).setup().get();
        screen.choose(SettingChooseActivity.CHOICE_SYSTEM);
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        // The result is delivered by hand with the chooser's result code and no data intent.
        shadowOf(launcher).receiveResult(chooser.intent, shadowOf(screen).getResultCode(), null);
        // One second lets the blur's removal finish before the children are counted again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(views, launcher.getDragLayer().getChildCount());
    }
}
