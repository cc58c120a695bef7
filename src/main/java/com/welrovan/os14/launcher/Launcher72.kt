/*
 * Starts a pending state transition only if the launcher's state animation is still the set
 * captured here. It then reports the start to both views and starts that animation after toView's
 * next draw.
 */
package com.welrovan.os14.launcher

import android.animation.AnimatorSet
import android.view.View

internal class Launcher72(
    private val outer: Launcher,
    private val stateAnimation: AnimatorSet,
    private val fromView: View,
    private val animated: Boolean,
    private val toView: AppsCustomizeTabHost
) : Runnable {
    override fun run() {
        if (Launcher.getStateAnimation(outer) !== stateAnimation) {
            return
        }
        outer.dispatchOnLauncherTransitionStart(fromView, animated, false)
        outer.dispatchOnLauncherTransitionStart(toView, animated, false)
        LauncherAnimUtils.startAnimationAfterNextDraw(Launcher.getStateAnimation(outer), toView)
    }
}
