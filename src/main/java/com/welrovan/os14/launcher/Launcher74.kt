/*
 * Applies each frame's animated value as transition progress to both fromView and toView through
 * Launcher.applyTransitionProgress; toView may be null and is passed on as is.
 */
package com.welrovan.os14.launcher

import android.animation.ValueAnimator
import android.view.View

class Launcher74(
    private val outer: Launcher,
    private val fromView: View,
    private val toView: AppsCustomizeTabHost?
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (animation == null) {
            throw RuntimeException("animation is null")
        }
        val fragProgress = animation.animatedValue as Float
        Launcher.applyTransitionProgress(
            outer,
            fromView,
            fragProgress
        )
        Launcher.applyTransitionProgress(
            outer,
            toView,
            fragProgress
        )
    }
}
