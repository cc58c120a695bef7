/*
 * Animator listener whose reaction to cancel, end and start is chosen by mode, with the target
 * cast to the type that mode expects. Most modes tidy up after an animation: they set backgrounds
 * or visibility, release a bitmap, or clear animator references. Mode 4 is the only mode with
 * start work; it pairs a hardware layer during the run with a software layer afterwards.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.gallery.imageselector.ImageSelectorActivity;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.notificationtoolbar.OverlayService;
import com.midelor.launcherguide.GuideSetDefaultView;

import app.settings.ui.WallpaperPreviewFragment;

import app.widget.ExpandableView;

import wallpaper.picker.OptionsPresenter;

import deferred.DeferredTask;

public final class ModeAnimListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object target;

    public ModeAnimListener(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    public void onAnimationCancel(Animator animator) {
        switch (mode) {
            case 2:
                super.onAnimationCancel(animator);
                ((OptionsPresenter) target).resizeAnimator = null;
                break;
            default:
                super.onAnimationCancel(animator);
        }
    }

    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(animator);
                ((GuideSetDefaultView) target).stateView.setBackgroundResource(2131231589);
                break;
            case 1:
                super.onAnimationEnd(animator);
                ((ImageSelectorActivity) target).fadeView.setVisibility(View.GONE);
                break;
            case 2:
                super.onAnimationEnd(animator);
                ((OptionsPresenter) target).resizeAnimator = null;
                break;
            case 3:
                // Mode 3 drops the low-resolution placeholder bitmap once the animation is over;
                // the null check covers a fragment without that view.
                ImageView view = ((WallpaperPreviewFragment) this.target).lowResImageView;
                if (view != null) {
                    view.setImageBitmap(null);
                }
                break;
            case 4:
                super.onAnimationEnd(animator);
                ((ExpandableView) target).view.setLayerType(1, null);
                break;
            case 5:
                super.onAnimationEnd(animator);
                ((NotificationCenterView) target).setVisibility(View.INVISIBLE);
                OverlayService service = OverlayService.instance;
                if (service != null) {
                    try {
                        service.getClass();

                    } catch (Exception e) {
                    }
                }
                break;
            case 6:
                ((DeferredTask) target).binding.maskView.setVisibility(View.INVISIBLE);
                break;
            default:
                // Any mode not listed lands here. Listeners are removed before the reference is
                // dropped, so the finished animator no longer holds callbacks into the panel.
                ControlCenterPanel panel = (ControlCenterPanel) target;
                panel.panelAnimator.removeAllListeners();
                panel.panelAnimator = null;
                break;
        }
    }

    public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 4:
                ExpandableView view = (ExpandableView) target;
                view.view.setVisibility(View.VISIBLE);
                // 2 is View.LAYER_TYPE_HARDWARE, which applies only while the animation runs;
                // onAnimationEnd switches it away.
                view.view.setLayerType(2, null);
                break;
            default:
                super.onAnimationStart(animator);
        }
    }
}
