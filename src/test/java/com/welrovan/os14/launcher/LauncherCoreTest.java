package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.icons;
import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher-core jobs: the home screen's state transitions (workspace and the all-apps drawer). */
@RunWith(RobolectricTestRunner.class)
public class LauncherCoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void runAnimations() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void theDrawerZoomsInOverTheWorkspaceAndBackClosesIt() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        registerApp(context, "com.example.camera", "com.example.camera.Shoot", "Camera");
        Launcher launcher = startLauncher();
        AppsCustomizeTabHost drawer = launcher.mAppsCustomizeTabHost;

        launcher.showAllApps(true, true);
        // the state animation waits for the drawer's next frame (LauncherAnimUtils.startAnimationAfterNextDraw)
        drawer.getViewTreeObserver().dispatchOnDraw();
        runAnimations();
        assertEquals(Launcher.State.APPS_CUSTOMIZE, launcher.getState());
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals(1f, drawer.getAlpha(), 1e-4f);
        assertEquals(1f, drawer.getScaleX(), 1e-4f);
        assertEquals(View.INVISIBLE, launcher.mWorkspace.getVisibility());
        assertEquals(0f, launcher.mWorkspace.getAlpha(), 1e-4f);

        // the drawer holds every app, and a tap starts it
        ViewGroup page = (ViewGroup) launcher.mAppsCustomizeContent.getChildAt(0);
        assertEquals(2, icons(page).size());
        icons(page).get(0).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.camera", "com.example.camera.Shoot"), started.getComponent());

        launcher.onBackPressed();
        runAnimations();
        assertEquals(Launcher.State.WORKSPACE, launcher.getState());
        assertEquals(View.GONE, drawer.getVisibility());
        assertEquals(View.VISIBLE, launcher.mWorkspace.getVisibility());
        assertEquals(1f, launcher.mWorkspace.getAlpha(), 1e-4f);
        // toState 1 finished the state transition
        assertNull(Launcher.getStateAnimation(launcher));
    }

    @Test
    public void aNewerTransitionDropsTheStaleStart() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = startLauncher();
        launcher.showAllApps(true, false);
        // closed before the drawer drew: the pending start of the opening animation must not run
        launcher.showWorkspace(false);
        launcher.mAppsCustomizeTabHost.getViewTreeObserver().dispatchOnDraw();
        runAnimations();
        assertEquals(Launcher.State.WORKSPACE, launcher.getState());
        assertEquals(View.GONE, launcher.mAppsCustomizeTabHost.getVisibility());
        assertEquals(1f, launcher.mWorkspace.getAlpha(), 1e-4f);
    }

    @Test
    public void withoutAnimationTheDrawerShowsAtOnce() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = startLauncher();
        launcher.showAllApps(false, true);
        assertEquals(View.VISIBLE, launcher.mAppsCustomizeTabHost.getVisibility());
        assertEquals(1f, launcher.mAppsCustomizeTabHost.getAlpha(), 1e-4f);
        assertEquals(View.INVISIBLE, launcher.mWorkspace.getVisibility());
    }
}
