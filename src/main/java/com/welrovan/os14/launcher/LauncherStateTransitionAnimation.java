package com.welrovan.os14.launcher;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * The animations between the home screen and the all-apps drawer. The progress of a transition is how far
 * the drawer is shown (0 home screen, 1 drawer); Launcher.applyTransitionProgress applies it to each view.
 */
public class LauncherStateTransitionAnimation {
    static final int DURATION = 300;
    /** The drawer grows from this scale to full size as it comes in. */
    static final float ZOOM_SCALE = 0.9f;

    final Launcher mLauncher;

    public LauncherStateTransitionAnimation(Launcher launcher) {
        mLauncher = launcher;
    }

    /** Fades the workspace out and zooms the drawer in. */
    public void startAnimationToAllApps(boolean animated) {
        final Launcher launcher = mLauncher;
        final View fromView = launcher.mWorkspace;
        final AppsCustomizeTabHost toView = launcher.mAppsCustomizeTabHost;
        launcher.cancelStateAnimation();
        if (!animated) {
            toView.setVisibility(View.VISIBLE);
            toView.bringToFront();
            Launcher.setPivotsForZoom(launcher, toView, 1f);
            launcher.dispatchOnLauncherTransitionStart(fromView, false, false);
            launcher.dispatchOnLauncherTransitionStart(toView, false, false);
            launcher.dispatchOnLauncherTransitionEnd(fromView, false, false);
            launcher.dispatchOnLauncherTransitionEnd(toView, false, false);
            return;
        }
        AnimatorSet stateAnimation = new AnimatorSet();
        ValueAnimator progress = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        progress.setInterpolator(new DecelerateInterpolator(1.5f));
        progress.addUpdateListener(new Launcher74(launcher, fromView, toView));
        stateAnimation.play(progress).with(hotseatFade(1f, 0f));
        stateAnimation.addListener(new Launcher71(launcher, toView, fromView, true));
        launcher.mStateAnimation = stateAnimation;
        toView.setAlpha(0f);
        toView.setVisibility(View.VISIBLE);
        new LauncherStateStartRunnable(launcher, stateAnimation, toView, ZOOM_SCALE, fromView, true).run();
    }

    /** Fades the drawer out and the workspace in. */
    public void startAnimationToWorkspace(boolean animated) {
        final Launcher launcher = mLauncher;
        final View fromView = launcher.mAppsCustomizeTabHost;
        final View toView = launcher.mWorkspace;
        launcher.cancelStateAnimation();
        ViewHideEndListener hideEnd = new ViewHideEndListener(launcher, fromView, animated, toView, 1);
        AnimatorSet stateAnimation = new AnimatorSet();
        if (!animated) {
            launcher.dispatchOnLauncherTransitionStart(fromView, false, true);
            launcher.dispatchOnLauncherTransitionStart(toView, false, true);
            hideEnd.onAnimationEnd(stateAnimation);
            return;
        }
        ValueAnimator progress = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        progress.setInterpolator(new DecelerateInterpolator(1.5f));
        // mode 1: the drawer's progress runs back from 1 to 0
        progress.addUpdateListener(new Launcher70(launcher, fromView, toView, 1));
        stateAnimation.play(progress).with(hotseatFade(0f, 1f));
        stateAnimation.addListener(hideEnd);
        launcher.mStateAnimation = stateAnimation;
        launcher.dispatchOnLauncherTransitionStart(fromView, true, true);
        launcher.dispatchOnLauncherTransitionStart(toView, true, true);
        // started on the next frame, unless another transition has replaced it by then
        toView.post(new LauncherActionRunnable(launcher, stateAnimation, 0));
    }

    /** The dock and its page indicator fade with the pages (Launcher62 0). */
    private ValueAnimator hotseatFade(float from, float to) {
        ValueAnimator fade = ValueAnimator.ofFloat(from, to).setDuration(DURATION);
        fade.setInterpolator(new DecelerateInterpolator(1.5f));
        fade.addUpdateListener(new Launcher62(mLauncher, 0));
        return fade;
    }

    /** Applies a step of a transition (its animated fraction) to a view. */
    public void dispatchOnLauncherTransitionStep(float progress, View view) {
        Launcher.applyTransitionProgress(mLauncher, view, progress);
    }
}
