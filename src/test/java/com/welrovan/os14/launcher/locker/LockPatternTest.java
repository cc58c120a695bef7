/*
 * Drives the lock-pattern flow. The settings row's click listener shows a dialog, and its positive
 * button starts `ChooseLockPattern` for a result. That chooser is then built from the very request
 * intent. `tap` clicks views found by tag on the decor view, in the order given. Three rounds
 * follow: a two-dot pattern, two differing patterns, and one repeated pattern that is saved as
 * `hash("0485")`.
 */
package com.welrovan.os14.launcher.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import com.welrovan.os14.launcher.LauncherSetting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings' lock-pattern row asks, then ChooseLockPattern (LockPatternClickListener 101) saves a pattern tapped twice. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class LockPatternTest {

    /**
     * Tags are `dot0` to `dot8` and `continue`; a missing tag makes `findViewWithTag` return null
     * and the click throw.
     */
    private static void tap(Activity chooser, String... tags) {
        for (String tag : tags) {
            chooser.getWindow().getDecorView().findViewWithTag(tag).performClick();
        }
    }

    @Test
    public void aPatternTappedTwiceAlikeIsSavedAndAnswersOk() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference row = setting.findPreference("pref_lock_pattern");
        row.getOnPreferenceClickListener().onPreferenceClick(row);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper runs so the dismissal and the activity start happen before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult request = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(new ComponentName(setting, ChooseLockPattern.class), request.intent.getComponent());
        // The expected request code depends on `Utilities.IS_IOS_LAUNCHER`: 1108 when set, 1102
        // otherwise.
        assertEquals(com.welrovan.os14.launcher.Utilities.IS_IOS_LAUNCHER ? 1108 : 1102, request.requestCode);

        Activity chooser = Robolectric.buildActivity(ChooseLockPattern.class, request.intent).setup().get();
        tap(chooser, "dot0", "dot1", "continue");
        assertFalse(chooser.isFinishing()); // too short
        // The first entry is 0-1-2-5 and the confirmation 0-1-2-4, so they differ; the screen
        // stays open and nothing is stored.
        tap(chooser, "dot0", "dot1", "dot2", "dot5", "continue", "dot0", "dot1", "dot2", "dot4", "continue");
        assertFalse(chooser.isFinishing()); // the second differs
        assertFalse(ChooseLockPattern.hasPattern(setting));
        // The same path 0-4-8-5 twice; the stored value is `hash` of the dot indices joined in
        // order, "0485".
        tap(chooser, "dot0", "dot4", "dot8", "dot5", "continue", "dot0", "dot4", "dot8", "dot5", "continue");
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals(ChooseLockPattern.hash("0485"),
                PreferenceManager.getDefaultSharedPreferences(setting).getString("pref_lock_pattern", null));
    }
}
