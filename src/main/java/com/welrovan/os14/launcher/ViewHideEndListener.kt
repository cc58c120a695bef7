/*
 * Finishes a hide transition when the animator ends. It hides fromView and reports the transition
 * end for fromView and toView with the given animated flag. It then runs onCompleteRunnable if
 * set, finishes the state transition when toState is 1, and refreshes the apps page scroll.
 */
package com.welrovan.os14.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class ViewHideEndListener(private val launcher: Launcher, private val fromView: View, private val animated: Boolean, private val toView: View, private val toState: Int) : AnimatorListenerAdapter() {
    private var onCompleteRunnable: Runnable? = null

    override fun onAnimationEnd(animation: Animator) {
        fromView.visibility = View.GONE
        launcher.dispatchOnLauncherTransitionEnd(fromView, animated, true)
        launcher.dispatchOnLauncherTransitionEnd(toView, animated, true)
        if (onCompleteRunnable != null) {
            onCompleteRunnable!!.run()
        }
        if (toState == 1) {
            Launcher.finishStateTransition(launcher)
        }
        launcher.mAppsCustomizeContent.updateCurrentPageScroll()
    }
}
