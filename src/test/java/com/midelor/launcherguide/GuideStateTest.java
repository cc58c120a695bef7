/*
 * Checks the state mark of the set-as-default guide: the view is hosted in a bare resumed
 * activity, its animator set is started, and the mark's background resource is read before the
 * clock moves and again once the main looper has run past the set's full length.
 */
package com.midelor.launcherguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.welrovan.os14.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The set-as-default guide: its state mark starts as default and shows "done" once the pointer has tapped it. */
@RunWith(RobolectricTestRunner.class)
public class GuideStateTest {
    @Test
    public void theTappedStateMarkShowsDone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuideSetDefaultView guide = new GuideSetDefaultView(activity);
        activity.setContentView(guide);
        guide.animatorSet.start();
        assertEquals(R.drawable.guide_state_default, shadowOf(guide.stateView.getBackground()).getCreatedFromResId());
        // Idling the main looper drives the animation frames; the extra 50 ms puts the clock past
        // the set's end, so the end state has been applied before the second read.
        ShadowLooper.idleMainLooper(guide.animatorSet.getTotalDuration() + 50L, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(R.drawable.guide_state_done, shadowOf(guide.stateView.getBackground()).getCreatedFromResId());
    }
}
