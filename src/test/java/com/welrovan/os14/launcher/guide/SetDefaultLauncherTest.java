/*
 * Builds the set-default screen afresh for each case with `start`. Tapping `set_default_launcher`
 * starts two activities in order, `GuideSetDefaultActivity` and then an `ACTION_HOME_SETTINGS`
 * intent, and the screen finishes. A second instance checks that tapping `root_container` finishes
 * the screen and starts nothing.
 */
package com.welrovan.os14.launcher.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.midelor.launcherguide.GuideSetDefaultActivity;
import com.welrovan.os14.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The set-default screen, started by its Intent: "go" (ClickHandler 20) opens the system's
 * home-app choice and closes the screen; a tap on the root (SwitchingClickListener 12) only closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SetDefaultLauncherTest {
    private static SetDefaultLauncherActivity start(Context context) {
        return Robolectric.buildActivity(SetDefaultLauncherActivity.class,
                new Intent(context, SetDefaultLauncherActivity.class)).setup().get();
    }

    @Test
    public void goOpensHomeSettingsAndRootCloses() {
        Context context = RuntimeEnvironment.getApplication();
        SetDefaultLauncherActivity screen = start(context);
        screen.findViewById(R.id.set_default_launcher).performClick();
        // `getNextStartedActivity` takes intents off the queue one by one, so this call must yield
        // the guide and the next the settings intent.
        assertEquals(GuideSetDefaultActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_HOME_SETTINGS, next.getAction());
        assertTrue(screen.isFinishing());

        // A new instance is needed because the first is already finishing.
        screen = start(context);
        screen.findViewById(R.id.root_container).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
