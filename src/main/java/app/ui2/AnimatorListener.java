/*
 * Dispatches animator callbacks by type. Type 0 shows the image selector's overlay on start. Type
 * 1 drives an ExpandableView's animating flag, visibility and layer type. Type 2 restarts a
 * DeferredTask each time its animation ends, until the task is stopped. Other types, and callbacks
 * a type does not handle, fall through to the adapter's empty defaults.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.gallery.imageselector.ImageSelectorActivity;

import app.task.DeferredTask;

import app.widget.ExpandableView;

public final class AnimatorListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int type;

    public AnimatorListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.type) {
            // Cancel only clears the flag. Android calls onAnimationEnd after onAnimationCancel,
            // and that pass hides the view and resets its layer.
            case 1:
                ((ExpandableView) this.target).animating = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 1:
                ExpandableView expandableView = (ExpandableView) this.target;
                expandableView.animating = false;
                // The software layer replaces the hardware layer set while animating.
                expandableView.view.setVisibility(View.GONE);
                expandableView.view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                return;
            case 2:
                DeferredTask deferredTask = (DeferredTask) this.target;
                deferredTask.animating = false;
                // Restarting from the end callback repeats the animation; once stopped is set, the
                // chain ends after the current run.
                if (!deferredTask.stopped) {
                    deferredTask.restart();
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                // The overlay appears as soon as the animation starts.
                super.onAnimationStart(animator);
                ((ImageSelectorActivity) this.target).overlayView.setVisibility(View.VISIBLE);
                return;
            case 1:
                ExpandableView expandableView = (ExpandableView) this.target;
                // animating is true only between this start and the matching end or cancel.
                expandableView.animating = true;
                expandableView.view.setVisibility(View.VISIBLE);
                expandableView.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
