/*
 * Drives a cross-fade from an animator's progress. Each frame converts the float progress to an
 * alpha and applies that same alpha to both views through Launcher.setTransitionAlpha.
 */
package com.welrovan.os14.launcher

import android.animation.ValueAnimator
import android.view.View

internal class LauncherFadeUpdateListener(private val launcher: Launcher, private val fromView: View, private val toView: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = (animation.animatedValue as Float).toFloat()
        // For example, progress 0.25 gives alpha 0.75.
        val alpha = 1 - progress
        Launcher.setTransitionAlpha(launcher, fromView, alpha)
        Launcher.setTransitionAlpha(launcher, toView, alpha)
    }
}
