/*
 * Brackets the apps transition animation. At start it resets the tab host's translation, makes it
 * visible and brings it to the front of its parent. At end it reports the transition end to both
 * views with the animated flag and hides the search drop target bar when one exists.
 */
package com.welrovan.os14.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class Launcher71(
    private val outer: Launcher,
    private val toView: AppsCustomizeTabHost,
    private val fromView: View,
    private val animated: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        outer.dispatchOnLauncherTransitionEnd(fromView, animated, false)
        outer.dispatchOnLauncherTransitionEnd(toView, animated, false)
        if (outer.mSearchDropTargetBar != null) {
            outer.mSearchDropTargetBar.hideSearchBar()
        }
        System.currentTimeMillis()
    }

    override fun onAnimationStart(animation: Animator) {
        System.currentTimeMillis()
        toView.translationX = 0.0f
        toView.translationY = 0.0f
        toView.visibility = View.VISIBLE
        toView.bringToFront()
    }
}
