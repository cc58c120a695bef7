/*
 * Feeds animation progress to two views in one of three ways chosen by actionId. Id 0 passes the
 * animated value to Launcher.applyTransitionProgress for each view, and id 1 passes 1 minus that
 * value. Any other id forwards the animator's elapsed fraction to LauncherStateTransitionAnimation
 * as a transition step for each view.
 */
package com.welrovan.os14.launcher

import android.animation.ValueAnimator
import android.view.View

class Launcher70(private val  outer: Any,private val fromView: View, private val toView: View, val actionId: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (actionId == 0) {
            if (animation == null) {
                throw RuntimeException("animation is null")
            }
            val fragProgress = animation.animatedValue as Float
            val launcher = outer as Launcher
            Launcher.applyTransitionProgress(launcher,fromView,fragProgress)
            Launcher.applyTransitionProgress(launcher,toView, fragProgress)
            return
        } else if (1 == actionId) {
            // An animated value of 0.25 becomes progress 0.75, so progress runs backwards.
            val fragProgress = 1.0f - (animation!!.animatedValue as Float)
            Launcher.applyTransitionProgress(outer as Launcher,fromView, fragProgress)
            Launcher.applyTransitionProgress(outer as Launcher,toView, fragProgress)
            return
        } else {
            val fragProgress = animation!!.animatedFraction
            (outer as LauncherStateTransitionAnimation).dispatchOnLauncherTransitionStep(fragProgress,fromView)
            (outer as LauncherStateTransitionAnimation).dispatchOnLauncherTransitionStep(animation.animatedFraction,toView)
        }
    }
}
