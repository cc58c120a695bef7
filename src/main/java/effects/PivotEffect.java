package effects;

import android.view.animation.Interpolator;

/** Pages turn about a pivot, easing in and out with their own interpolators. */
public final class PivotEffect extends TransitionEffect {
    public PivotPoint pivotPoint;
    public Interpolator inInterpolator;
    public Interpolator outInterpolator;

    @Override
    public void apply(android.view.View page, float offset) {
        super.apply(page, offset);
        // Entering pages (right of the screen) ease with inInterpolator, leaving ones with outInterpolator.
        Interpolator ease = offset > 0 ? inInterpolator : outInterpolator;
        float turn = ease == null ? Math.abs(offset) : ease.getInterpolation(Math.abs(offset));
        page.setPivotX(page.getWidth() * (pivotPoint == null ? 0.5f : pivotPoint.fraction));
        page.setRotationY(Math.signum(offset) * -90f * turn);
    }
}
