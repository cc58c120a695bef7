package com.welrovan.os14.launcher;

import android.view.animation.Interpolator;

/**
 * Decelerates along a logarithmic curve: 1 - base^-t, scaled so that t = 1 ends at 1. The larger
 * the base, the faster the start and the longer the slow finish.
 */
public class LogDecelerateInterpolator implements Interpolator {
    private final int base;
    private final float end;

    public LogDecelerateInterpolator(int base) {
        this.base = base;
        this.end = 1.0f / curve(1.0f);
    }

    private float curve(float t) {
        return 1.0f - (float) Math.pow(base, -t);
    }

    @Override
    public float getInterpolation(float t) {
        return curve(t) * end;
    }
}
