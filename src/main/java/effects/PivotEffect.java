package effects;

import android.view.animation.Interpolator;

/** Pages turn about a pivot, easing in and out with their own interpolators. */
public final class PivotEffect extends TransitionEffect {
    public PivotPoint pivotPoint;
    public Interpolator inInterpolator;
    public Interpolator outInterpolator;
}
