/*
 * Finishes a transition when its animation ends. It hides fromView with GONE so the view leaves
 * layout, then reports the end to both views. It then calls Launcher.afterTransitionEnd and
 * finally refreshes the apps content's current page scroll.
 */
package com.welrovan.os14.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class Launcher67(private val outer: Launcher, private val fromView: View, private val toView: View) : AnimatorListenerAdapter() {

    val onCompleteRunnable: Runnable? = null
    override fun onAnimationEnd(animator: Animator) {
        fromView.visibility = View.GONE
        outer.dispatchOnLauncherTransitionEnd(fromView, true, true)
        outer.dispatchOnLauncherTransitionEnd(toView, true, true)
         onCompleteRunnable?.run()
        Launcher.afterTransitionEnd(outer)
        val appsCustomizeContent = outer.mAppsCustomizeContent
        appsCustomizeContent.updateCurrentPageScroll()
    }
}
