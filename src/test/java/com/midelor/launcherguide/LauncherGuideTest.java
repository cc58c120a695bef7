package com.midelor.launcherguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import app.anim.GuideTranslateListener;

import com.welrovan.os14.widget.LoadingCircle;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The set-as-default guide animation and the loading ring, driven through the app/anim listeners. */
@RunWith(RobolectricTestRunner.class)
public class LauncherGuideTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static ValueAnimator at(float value) {
        ValueAnimator animator = ValueAnimator.ofFloat(value, value);
        animator.setCurrentPlayTime(0L);
        return animator;
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void guidePressesDragsMovesOverAndTaps() {
        GuideSetDefaultView guide = new GuideSetDefaultView(activity);
        activity.setContentView(guide);
        float density = activity.getResources().getDisplayMetrics().density;

        guide.animatorSet.start();
        advance(250);
        assertEquals(0.8f, guide.pointerView.getScaleX(), 0.01f);
        assertEquals(0.8f, guide.pointerView.getScaleY(), 0.01f);
        advance(5000);
        assertFalse(guide.animatorSet.isRunning());
        assertEquals(1.0f, guide.pointerView.getScaleX(), 0.01f);
        assertEquals(94 * density, guide.pointerView.getTranslationX(), 0.5f);
        assertEquals(0.0f, guide.slideView.getTranslationY(), 0.5f);
    }

    @Test
    public void pointerFollowsTheSlideOnlyPastTheStartOffset() {
        GuideSetDefaultView guide = new GuideSetDefaultView(activity);
        GuideTranslateListener listener = new GuideTranslateListener(guide, 100f, 20f);

        listener.onAnimationUpdate(at(80f));
        assertEquals(80f, guide.slideView.getTranslationY(), 0.01f);
        assertEquals(0f, guide.pointerView.getTranslationY(), 0.01f);

        listener.onAnimationUpdate(at(150f));
        assertEquals(150f, guide.slideView.getTranslationY(), 0.01f);
        assertEquals(170f, guide.pointerView.getTranslationY(), 0.01f);
    }

    @Test
    public void loadingRingEmptiesOnceWhenAttached() {
        LoadingCircle circle = new LoadingCircle(activity);
        assertFalse(circle.animator.isStarted());
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(circle);
        assertTrue(circle.animator.isStarted());
        advance(500);
        assertTrue(circle.progress > 0.0f && circle.progress < 1.0f);
        advance(1000);
        assertEquals(0.0f, circle.progress, 0.0f);
        assertFalse(circle.animator.isRunning());
    }
}
