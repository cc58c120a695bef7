package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.view.View;

/** Animation helpers of the launcher's state transitions. */
public final class LauncherAnimUtils {
    private LauncherAnimUtils() {
    }

    /**
     * Starts the animator once the view has drawn its next frame, so the first frame of the animation
     * is not lost to the layout and drawing of a view that has just been made visible.
     */
    public static void startAnimationAfterNextDraw(Animator animator, View view) {
        if (animator == null || view == null) {
            return;
        }
        view.getViewTreeObserver().addOnDrawListener(new LauncherAnimUtils2(animator, view));
    }
}
