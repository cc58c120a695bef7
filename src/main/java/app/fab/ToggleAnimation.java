package app.fab;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import app.common.TargetHolder;

/**
 * The FAB menu button's open/close animation: the ValueAnimator that runs it (kept in
 * animator.impl), the values it runs between when opening, and its interpolator.
 */
public final class ToggleAnimation {
    public final Driver animator;
    public final float fromValue;
    public final float toValue;
    public final Interpolator interpolator;

    public ToggleAnimation(ValueAnimator valueAnimator, float fromValue, float toValue, Interpolator interpolator) {
        this.animator = new Driver(new TargetHolder(valueAnimator));
        this.fromValue = fromValue;
        this.toValue = toValue;
        this.interpolator = interpolator;
    }

    /** Holds the animator's implementation (a TargetHolder of the ValueAnimator). */
    public static final class Driver {
        public final Object impl;

        public Driver(Object impl) {
            this.impl = impl;
        }
    }
}
