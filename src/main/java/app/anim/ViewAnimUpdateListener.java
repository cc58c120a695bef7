/*
 * Per-frame listener that reads a Float value. Mode 0 scales the guide pointer uniformly; any
 * other mode slides a PicMotionActivity's bar and panel down together.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.view.KeyEvent;
import android.view.View;

import com.midelor.launcherguide.GuideSetDefaultView;
import com.liveeffectlib.picmotion.PicMotionActivity;

import picmotion.PicMotionController;

public final class ViewAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public ViewAnimUpdateListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            case 0:
                float floatValue = (Float) animator.getAnimatedValue();
                GuideSetDefaultView guide = (GuideSetDefaultView) target;
                guide.pointerView.setScaleX(floatValue);
                guide.pointerView.setScaleY(floatValue);
                break;
            default:
                floatValue = (Float) animator.getAnimatedValue();
                PicMotionActivity activity = (PicMotionActivity) target;
                View view = activity.controller.barView;
                // Both views shift by the bar's measured height times the value, so they move as a
                // unit. For example, a bar height of 200 and a value of 0.5 move each by 100; a
                // value of 0 puts them back in place.
                view.setTranslationY(view.getMeasuredHeight() * floatValue);
                PicMotionController controller = activity.controller;
                controller.panelView.setTranslationY(controller.barView.getMeasuredHeight() * floatValue);
        }
    }
}
