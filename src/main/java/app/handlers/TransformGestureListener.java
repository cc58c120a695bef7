/*
 * Turns gestures on a TransformSetImageView into changes of its progress and its sideways offset.
 * Horizontal flings animate the view's progress property toward 1 or toward 0, replacing any
 * animation already running. Scrolls shift its transform matrix sideways within a clamped range.
 */
package app.handlers;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import app.anim.DefaultAnimListener;

import com.welrovan.theme.store.TransformSetImageView;

public final class TransformGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TransformSetImageView view;
    /**
     * Fling thresholds: more than 40 pixels of horizontal travel and more than 2000 pixels per
     * second of horizontal speed.
     */
    public final int minDistance;
    public final int minVelocity;

    public TransformGestureListener(TransformSetImageView imageView) {
        this.view = imageView;
        this.minDistance = 40;
        this.minVelocity = 2000;
    }

    public final boolean onDoubleTap(MotionEvent motionEvent) {
        // Returning true consumes double taps without changing the view.
        return true;
    }

    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // A leftward fling moves progress toward 1 by a share of the remaining distance. Example:
        // velocityX 3000 gives min(1, 3000/2000/2) = 0.75, so progress 0.2 animates to 0.2 + 0.75
        // × 0.8 = 0.8. Speeds of 4000 or more go straight to 1.
        if (motionEvent.getX() - motionEvent2.getX() > ((float) this.minDistance) && Math.abs(f) > ((float) this.minVelocity)) {
            TransformSetImageView imageView = this.view;
            float min = Math.min(1.0f, (Math.abs(f) / ((float) this.minVelocity)) / 2.0f);
            float p = imageView.progress;
            p += (min * (1.0f - p));
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView, TransformSetImageView.PROGRESS, new float[]{imageView.progress, p});
            ofFloat.setDuration(400);
            ofFloat.setInterpolator(new DecelerateInterpolator());
            // The running animator is cancelled before it is replaced, so two animations never
            // drive progress at once.
            if (imageView.animator != null) {
                imageView.animator.cancel();
            }
            imageView.animator = ofFloat;
            imageView.animator.addListener(new DefaultAnimListener(imageView, 1));
            imageView.animator.start();
        }

        // A rightward fling shrinks progress toward 0 by the same share. Travel cannot exceed 40
        // in both directions, so at most one branch runs per fling.
        if (motionEvent2.getX() - motionEvent.getX() > ((float) this.minDistance) && Math.abs(f) > ((float) this.minVelocity)) {
            TransformSetImageView imageView2 = this.view;
            float min2 = Math.min(1.0f, (Math.abs(f) / ((float) this.minVelocity)) / 2.0f);
            float p = imageView2.progress;
            float f3 = p - (p * min2);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(imageView2, TransformSetImageView.PROGRESS, new float[]{imageView2.progress, f3});
            ofFloat2.setDuration(400);
            ofFloat2.setInterpolator(new DecelerateInterpolator());
            if (imageView2.animator != null) {
                imageView2.animator.cancel();
            }
            imageView2.animator = ofFloat2;
            imageView2.animator.addListener(new DefaultAnimListener(imageView2, 1));
            imageView2.animator.start();
        }

        return super.onFling(motionEvent, motionEvent2, f, f2);
    }

    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        float[] values = new float[9];
        TransformSetImageView imageView = this.view;
        // Indices 2 and 5 of the matrix values hold the x and y translation.
        imageView.transformMatrix.getValues(values);
        Log.e("TransformSetImageView", "onScroll: tanslateX = " + values[2]);
        Log.e("TransformSetImageView", "onScroll: tanslateY = " + values[5]);
        // The scroll distance is subtracted, so dragging right raises translateX. The move is
        // applied only if the result stays between minTranslateX and 0; otherwise that step is
        // dropped, and vertical scroll is always ignored. Example: translateX -100 with distanceX
        // 30 gives -130, which is accepted when minTranslateX is -500.
        if (values[2] + (-f) <= 0.0f && values[2] + (-f) >= imageView.minTranslateX) {
            imageView.transformMatrix.postTranslate(-f, 0.0f);
        }

        // The matrix is reapplied and the view redrawn on every scroll, even when the move was
        // rejected.
        imageView.setImageMatrix(imageView.transformMatrix);
        imageView.invalidate();
        return true;
    }
}
