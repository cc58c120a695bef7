/*
 * Each frame, applies a Float animated value either as the guide pointer's uniform scale (mode 0)
 * or as a LoadingCircle's progress (any other mode).
 */
package app.anim;

import android.animation.ValueAnimator;
import android.view.View;

import com.welrovan.os14.widget.LoadingCircle;
import com.midelor.launcherguide.GuideSetDefaultView;

public final class LoadingAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final View view;

    public LoadingAnimListener(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            case 0:
                float floatValue = (Float) animator.getAnimatedValue();
                GuideSetDefaultView guide = (GuideSetDefaultView) view;
                guide.pointerView.setScaleX(floatValue);
                guide.pointerView.setScaleY(floatValue);
                break;
            default:
                floatValue = (Float) animator.getAnimatedValue();
                LoadingCircle circle = (LoadingCircle) view;
                circle.progress = floatValue;
                // invalidate schedules a redraw so that the new progress gets painted.
                circle.invalidate();
                // Exact comparison: the circle's animator is cancelled only on a frame whose value
                // is exactly 0, such as the last frame of an animation ending at 0.
                if (floatValue == 0.0f) {
                    circle.animator.cancel();
                }
        }
    }
}
