/*
 * Finishes a hide transition whether the animator ends or is cancelled. Both paths hide fromView,
 * push it right by its own width, run onCompleteRunnable if set, finish the state transition when
 * toState is 1, and refresh the apps page scroll. Only a normal end reports the transition end to
 * the two views.
 */
package com.welrovan.os14.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class ViewHideAnimatorListener(private val launcher: Launcher, private val fromView: View, private val animated: Boolean, private val toView: View, private val toState: Int) : AnimatorListenerAdapter() {
    private var onCompleteRunnable: Runnable? = null

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        fromView.visibility = View.GONE
        // For example, a 1080-pixel-wide view ends at translationX 1080, just off its right edge.
        fromView.translationX = fromView.width.toFloat()
        if (onCompleteRunnable != null) {
            onCompleteRunnable!!.run()
        }
        if (toState == 1) {
            Launcher.finishStateTransition(launcher)
        }
        launcher.mAppsCustomizeContent.updateCurrentPageScroll()
    }

    override fun onAnimationEnd(animation: Animator) {
        fromView.visibility = View.GONE
        // The transition end is dispatched here, not on cancel, so listeners see it only when the
        // animation completes.
        launcher.dispatchOnLauncherTransitionEnd(fromView, animated, true)
        launcher.dispatchOnLauncherTransitionEnd(toView, animated, true)
        fromView.translationX = fromView.width.toFloat()
        if (onCompleteRunnable != null) {
            onCompleteRunnable!!.run()
        }
        if (toState == 1) {
            Launcher.finishStateTransition(launcher)
        }
        launcher.mAppsCustomizeContent.updateCurrentPageScroll()
    }
}
