/*
 * Animator listener whose callbacks act on a view or dialog chosen by mode. Mode 0 sets the guide
 * slide background when the animation ends. Mode 1 turns the animation's start and repeats into a
 * seconds countdown on a RewardDialog, then fires its click listener at the end. Mode 2 clears a
 * BottomTabView's running animator on cancel or end.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.handlers.RewardDialog;

import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.notificationtoolbar.OverlayService;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.parallax.compat.views.BottomTabView;

public final class TabAnimListener extends AnimatorListenerAdapter {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback, an interface that Android views and Dialog both implement, so
     * one field can hold either kind of target.
     */
    public final KeyEvent.Callback target;

    public TabAnimListener(KeyEvent.Callback callback, int mode) {
        super();
        this.mode = mode;
        this.target = callback;
    }

    public void onAnimationCancel(Animator animator) {
        switch (mode) {
            case 2:
                ((BottomTabView) target).runningAnimator = null;
                break;
            default:
                super.onAnimationCancel(animator);
        }
    }

    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                ((GuideSetDefaultView) target).slideView.setBackgroundResource(2131231592);
                break;
            case 1:
                super.onAnimationEnd(animator);
                RewardDialog dialog = (RewardDialog) target;
                View.OnClickListener clickListener = dialog.clickListener;
                // The listener receives a null view, so it must not rely on its argument; it runs
                // before the dialog is dismissed.
                if (clickListener != null) {
                    clickListener.onClick(null);
                }
                // The isShowing guard skips dismiss for a dialog that has already closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case 2:
                ((BottomTabView) target).runningAnimator = null;
                break;
            default:
                super.onAnimationEnd(animator);
                ((NotificationCenterView) target).getClass();
                OverlayService service = OverlayService.instance;
                if (service != null) {
                    try {
                        service.getClass();

                    } catch (Exception e) {
                    }
                }
        }
    }

    public void onAnimationRepeat(Animator animator) {
        switch (mode) {
            case 1:
                super.onAnimationRepeat(animator);
                RewardDialog dialog = (RewardDialog) target;
                TextView textView = dialog.hintView;
                // Repeats the show-then-decrement step from onAnimationStart, so each repeat
                // displays one second less.
                textView.setText(dialog.repeatCount + "s");
                dialog.repeatCount--;
                break;
            default:
                super.onAnimationRepeat(animator);
        }
    }

    public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 1:
                super.onAnimationStart(animator);
                RewardDialog dialog = (RewardDialog) target;
                TextView textView = dialog.hintView;
                // Countdown example: if repeatCount is 3, the start shows "3s" and leaves 2, then
                // the two repeats show "2s" and "1s", leaving 0. The label follows repeatCount,
                // not the animator.
                textView.setText(dialog.repeatCount + "s");
                dialog.repeatCount--;
                break;
            default:
                super.onAnimationStart(animator);
        }
    }
}
