/*
 * Full Animator listener for three frame-layout targets chosen by mode. Mode 0 resets the guide
 * pointer and backgrounds at start and posts an ActionRunnable one second after the end. Mode 1
 * has a CleanToastView's handler send message 2 after 1.5 s when the animation ends or is
 * cancelled. Any other mode hides a ControlCenterPanel when it ends.
 */
package app.anim;

import android.animation.Animator;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.ActionRunnable;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.notificationtoolbar.CleanToastView;
import com.midelor.launcherguide.GuideSetDefaultView;

public final class ViewAnimListener implements Animator.AnimatorListener {
    public final int mode;
    public final FrameLayout view;

    public ViewAnimListener(FrameLayout layout, int mode) {
        this.mode = mode;
        this.view = layout;
    }

    private final void onGuideCancel(Animator animator) {
    }

    private final void onGuideRepeat(Animator animator) {
    }

    private final void onToastRepeat(Animator animator) {
    }

    private final void onToastStart(Animator animator) {
    }

    private final void onPanelCancel(Animator animator) {
    }

    private final void onPanelRepeat(Animator animator) {
    }

    private final void onPanelStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (mode) {
            case 0:
                break;
            case 1:
                ((CleanToastView) view).handler.sendEmptyMessageDelayed(2, 1500L);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                ActionRunnable runnable = new ActionRunnable(this, 4);
                ((GuideSetDefaultView) view).postDelayed(runnable, 1000L);
                break;
            case 1:
                ((CleanToastView) view).handler.sendEmptyMessageDelayed(2, 1500L);
                break;
            default:
                ((ControlCenterPanel) view).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                // Resets the pointer's translation to 0 and scale to 1 before each start, undoing
                // anything left from an earlier run, then sets the starting backgrounds.
                GuideSetDefaultView guide = (GuideSetDefaultView) view;
                guide.pointerView.setTranslationX(0.0F);
                guide.pointerView.setTranslationY(0.0F);
                guide.pointerView.setScaleY(1.0F);
                guide.pointerView.setScaleX(1.0F);
                guide.slideView.setBackgroundResource(2131231591);
                guide.stateView.setBackgroundResource(2131231588);
                break;
        }
    }
}
