/*
 * Tears down a root blur view when its animation ends by clearing its background and drag-view
 * reference, then detaching it from the launcher's drag layer.
 */
package com.welrovan.os14.launcher

import android.animation.Animator
import com.welrovan.os14.launcher.blur.LauncherRootBlurView

internal class BlurViewRemoveListener(val launcher: Launcher, val view: LauncherRootBlurView) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        view.setBackgroundDrawable(null)
        view.mDragViewWeak = null
        // Start, cancel and repeat callbacks are empty, so the teardown happens here.
        Launcher.accessDragLayer(launcher).removeView(view)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
