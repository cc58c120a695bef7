/*
 * Makes a small view change when an animation starts or ends, chosen by the mode passed with the
 * target, whose type depends on that mode. Mode 0 swaps a guide state background at the end, and
 * mode 1 drops a stored animator at the end. Mode 2 shows an overlay at the start; every other
 * combination only reaches the adapter's default callback.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.welrovan.theme.store.TransformSetImageView;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.liveeffectlib.picmotion.PicMotionActivity;

import holders.ActivityHolder;

public final class DefaultAnimListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object target;

    public DefaultAnimListener(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    public void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(animator);
                ((GuideSetDefaultView) target).stateView.setBackgroundResource(2131231590);
                break;
            case 1:
                ((TransformSetImageView) target).animator = null;
                break;
            default:

                super.onAnimationEnd(animator);
        }
    }

    public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 2:
                super.onAnimationStart(animator);
                ((PicMotionActivity) ((ActivityHolder) target).owner).controller.overlayView.setVisibility(View.VISIBLE);
                break;
            default:
                super.onAnimationStart(animator);
        }
    }
}
