package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.view.View;
import android.view.ViewTreeObserver;

/** The draw listener of LauncherAnimUtils.startAnimationAfterNextDraw: starts the animator on the first draw, once. */
public final class LauncherAnimUtils2 implements ViewTreeObserver.OnDrawListener {
    public final Animator animator;
    public final View view;
    private boolean mStarted;

    public LauncherAnimUtils2(Animator animator, View view) {
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onDraw() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        // An animation of no duration has nothing to show.
        if (animator.getDuration() == 0) {
            return;
        }
        animator.start();
        // A draw listener may not be removed while the tree dispatches onDraw.
        view.post(new Launcher69(3, this, this));
    }
}
