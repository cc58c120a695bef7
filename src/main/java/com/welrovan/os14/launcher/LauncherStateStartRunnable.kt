/*
 * Starts a launcher state animation once, if it is still current. It sets the zoom pivots on
 * toView, dispatches the transition start to both views, and then starts the launcher's current
 * state animation after toView's next draw.
 */
package com.welrovan.os14.launcher

import android.animation.AnimatorSet
import android.view.View

internal class LauncherStateStartRunnable(
    private val launcher: Launcher?,
    private val stateAnimation: AnimatorSet?,
    private val toView: AppsCustomizeTabHost?,
    private val scale: Float,
    private val fromView: View?,
    private val animated: Boolean
) : Runnable {
    override fun run() {
        if (Launcher.getStateAnimation(launcher) !== stateAnimation) {
            // A different state animation is now current.
            return
        }
        val view = toView
        // The pivots are set before the start callbacks run, so the views scale around the
        // intended point.
        Launcher.setPivotsForZoom(launcher!!, view, scale)
        launcher.dispatchOnLauncherTransitionStart(fromView, animated, false)
        launcher.dispatchOnLauncherTransitionStart(view, animated, false)
        LauncherAnimUtils.startAnimationAfterNextDraw(Launcher.getStateAnimation(launcher), view)
    }

}
