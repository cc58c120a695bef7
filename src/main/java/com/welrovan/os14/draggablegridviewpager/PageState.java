package com.welrovan.os14.draggablegridviewpager;

import android.view.animation.Interpolator;

/** The easing of DraggableGridViewPager's page turns: fast at first, settling at the end. */
public final class PageState implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        float u = t - 1.0f;
        return u * u * u * u * u + 1.0f;
    }
}
