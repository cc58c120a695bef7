/*
 * Drives the set-as-default guide and the loading ring, either by seeking animators to a chosen
 * time or by running the main looper's clock, and then reads translation, scale and progress from
 * the views. The guide's repeat count drops by one each time it restarts. The set-default screen's
 * button only records the guide activity's start, so the test builds that activity itself from the
 * recorded intent.
 */
package com.midelor.launcherguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.widget.FrameLayout;

import app.anim.GuideTranslateListener;

import com.welrovan.os14.widget.LoadingCircle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The set-as-default guide animation and the loading ring, driven through the app/anim listeners. */
@RunWith(RobolectricTestRunner.class)
public class LauncherGuideTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Start and end are the same value, so after seeking to 0 ms the animated value is exactly
     * value; this feeds a listener one chosen value without starting anything or waiting on the
     * clock.
     */
    private static ValueAnimator at(float value) {
        ValueAnimator animator = ValueAnimator.ofFloat(value, value);
        animator.setCurrentPlayTime(0L);
        return animator;
    }

    @Test
    public void guidePressesDragsMovesOverAndTaps() {
        GuideSetDefaultView guide = new GuideSetDefaultView(activity);
        activity.setContentView(guide);
        float density = activity.getResources().getDisplayMetrics().density;

        // Seeking the set without starting it applies each child animator's value at that time; at
        // 200 ms the pointer has been pressed down to 0.8 scale.
        guide.animatorSet.setCurrentPlayTime(200L);
        assertEquals(0.8f, guide.pointerView.getScaleX(), 0.01f);
        assertEquals(0.8f, guide.pointerView.getScaleY(), 0.01f);
        // Halfway down the drag the pointer has caught up with the row, a quarter of the way behind it.
        guide.animatorSet.setCurrentPlayTime(600L);
        // Distances are laid out in dp, so they are compared as dp times density: 40 dp for the
        // row and 30 dp for the pointer, with half a pixel of slack.
        assertEquals(40 * density, guide.slideView.getTranslationY(), 0.5f);
        assertEquals(30 * density, guide.pointerView.getTranslationY(), 0.5f);
        // At the set's total duration the pointer is back at full size and 94 dp to the right, and
        // the row is back at its start.
        guide.animatorSet.setCurrentPlayTime(guide.animatorSet.getTotalDuration());
        assertEquals(1.0f, guide.pointerView.getScaleX(), 0.01f);
        assertEquals(94 * density, guide.pointerView.getTranslationX(), 0.5f);
        assertEquals(0.0f, guide.slideView.getTranslationY(), 0.5f);
    }

    @Test
    public void pointerFollowsTheSlideOnlyPastTheStartOffset() {
        GuideSetDefaultView guide = new GuideSetDefaultView(activity);
        // The listener gets 100 as the start offset and 20 as the extra: at 80, below 100, only
        // the row moves and the pointer stays at 0; at 150 the row is at 150 and the pointer at
        // 150 + 20 = 170.
        GuideTranslateListener listener = new GuideTranslateListener(guide, 100f, 20f);

        listener.onAnimationUpdate(at(80f));
        assertEquals(80f, guide.slideView.getTranslationY(), 0.01f);
        assertEquals(0f, guide.pointerView.getTranslationY(), 0.01f);

        listener.onAnimationUpdate(at(150f));
        assertEquals(150f, guide.slideView.getTranslationY(), 0.01f);
        assertEquals(170f, guide.pointerView.getTranslationY(), 0.01f);
    }

    @Test
    public void loadingRingStartsWhenAttachedAndStopsWhenEmpty() {
        LoadingCircle circle = new LoadingCircle(activity);
        // A ring not yet attached to a window has not started its animator; adding it under the
        // activity's content root starts it.
        assertFalse(circle.animator.isStarted());
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(circle);
        assertTrue(circle.animator.isStarted());
        // Seeking the started animator: at 250 ms the ring's progress is 0.75, and at 1000 ms it
        // is exactly 0 and the animator is no longer started.
        circle.animator.setCurrentPlayTime(250L);
        assertEquals(0.75f, circle.progress, 0.01f);
        circle.animator.setCurrentPlayTime(1000L);
        assertEquals(0.0f, circle.progress, 0.0f);
        assertFalse(circle.animator.isStarted());
    }

    /**
     * Advances the main looper's clock by millis, running each posted message and animation frame
     * that falls due in that time.
     */
    private static void runFor(long millis) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void guideRunsAgainASecondAfterItEndsWhileRepeatsLast() {
        GuideSetDefaultView guide = new GuideSetDefaultView(activity);
        activity.setContentView(guide);
        // Two repeats left; each runFor below covers one whole run plus 1100 ms, which is past the
        // restart posted a second after the end.
        guide.repeatCount = 2;
        guide.animatorSet.start();
        runFor(guide.animatorSet.getTotalDuration() + 1100L);
        // Each restart uses up one repeat (ActionRunnable 4, posted a second after the end).
        assertEquals(1, guide.repeatCount);
        runFor(guide.animatorSet.getTotalDuration() + 1100L);
        assertEquals(0, guide.repeatCount);
        // With no repeats left a further run leaves the count at 0, not below it.
        runFor(guide.animatorSet.getTotalDuration() + 1100L);
        assertEquals(0, guide.repeatCount);
    }

    /** "Go" on the set-default screen opens the system's choice with the guide over it, which starts playing. */
    @Test
    public void setDefaultShowsTheGuideOverTheSystemChoice() {
        com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity screen = Robolectric.buildActivity(
                com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity.class).setup().get();
        // The click only records the activity start, so the test reads the recorded intent and
        // builds the guide activity from it.
        screen.findViewById(com.welrovan.os14.launcher.R.id.set_default_launcher).performClick();
        android.content.Intent guideIntent = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(GuideSetDefaultActivity.class.getName(), guideIntent.getComponent().getClassName());
        GuideSetDefaultActivity guide = Robolectric.buildActivity(GuideSetDefaultActivity.class, guideIntent).setup().get();
        // After 300 ms of clock the guide's content is fully opaque.
        runFor(300L);
        assertEquals(1f, guide.contentView.getAlpha(), 0f);
        // TaskRunner 2 has started the guide's first run (each run uses up one of its 3 repeats).
        assertEquals(2, guide.guideView.repeatCount);
    }
}
