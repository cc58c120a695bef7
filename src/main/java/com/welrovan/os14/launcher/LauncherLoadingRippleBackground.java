package com.welrovan.os14.launcher;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The first start's rippling backdrop: a wave that pulses (grows and fades) while it runs. A tap (Folder$3 3)
 * stops a running wave or starts a stopped one.
 */
public class LauncherLoadingRippleBackground extends FrameLayout {
    private boolean mWaveAnimating;
    private ObjectAnimator mWave;

    public LauncherLoadingRippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the wave's animation (once). */
    public void init() {
        if (mWave == null) {
            mWave = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f);
            mWave.setDuration(1500);
            mWave.setRepeatCount(ValueAnimator.INFINITE);
            mWave.setRepeatMode(ValueAnimator.REVERSE);
        }
    }

    public void showWaveAnimation() {
        init();
        mWave.start();
    }

    public void clearWaveAnimation() {
        if (mWave != null) {
            mWave.cancel();
        }
        setAlpha(1f);
    }

    public static boolean isWaveAnimating(LauncherLoadingRippleBackground view) {
        return view.mWaveAnimating;
    }

    public static void setWaveAnimating(LauncherLoadingRippleBackground view, boolean animating) {
        view.mWaveAnimating = animating;
    }
}
