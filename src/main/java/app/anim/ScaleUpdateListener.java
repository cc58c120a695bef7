/*
 * Drives the guide pointer from a Float animated value each frame. Mode 0 sets both scale axes to
 * the value; any other mode sets only the horizontal translation.
 */
package app.anim;

import android.animation.ValueAnimator;

import com.midelor.launcherguide.GuideSetDefaultView;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final GuideSetDefaultView view;

    public ScaleUpdateListener(GuideSetDefaultView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            case 0:
                float floatValue = (Float) animator.getAnimatedValue();
                GuideSetDefaultView guide = view;
                guide.pointerView.setScaleX(floatValue);
                guide.pointerView.setScaleY(floatValue);
                break;
            default:
                floatValue = (Float) animator.getAnimatedValue();
                GuideSetDefaultView guideView = view;
                // Vertical translation and scale are left as they were, so this mode only slides
                // the pointer sideways.
                guideView.pointerView.setTranslationX(floatValue);
        }
    }
}
