/*
 * Finishes a circular-reveal transition into the apps drawer. When the animator ends, it settles
 * the reveal background, hides fromView, reports the transition end for both views, drops the
 * temporary hardware layers, and restores page visibility, offsets and the current page. When
 * toState is 1, it also completes the launcher's state transition.
 */
package com.welrovan.os14.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.welrovan.os14.launcher.setting.data.SettingData
import com.reveal.widget.RevealBackgroundView

internal class LauncherRevealEndListener(
    private val launcher: Launcher,
    private val revealView: RevealBackgroundView,
    private val fromView: View,
    private val toView: View?,
    page: View?,
    mContent: View?,
    content: AppsCustomizePagedView,
    toState: Int
) : AnimatorListenerAdapter() {
    private var page: View? = null
    private var mContent: View? = null
    private var onCompleteRunnable: Runnable? = null
    private var content: AppsCustomizePagedView? = null
    private var toState = 0

    /**
     * The page, mContent, content and toState parameters are not properties, so they are copied
     * into mutable fields here.
     */
    init {
        this.page = page
        this.mContent = mContent
        this.content = content
        this.toState = toState
    }

    override fun onAnimationEnd(animator: Animator) {
        if (Launcher.isCircle) {
            // The reveal background is hidden for the "Blur wallpaper" drawer style and fully
            // shown for any other style. This only happens in circle mode.
            if ("Blur wallpaper" == SettingData.getDrawerBgColorStyle(launcher)) {
                revealView.visibility = View.GONE
                revealView.alpha = 0f
            } else {
                revealView.visibility = View.VISIBLE
                revealView.alpha = 1f
            }
        }
        fromView.visibility = View.GONE
        launcher.dispatchOnLauncherTransitionEnd(fromView, true, true)
        launcher.dispatchOnLauncherTransitionEnd(toView, true, true)
        if (onCompleteRunnable != null) {
            onCompleteRunnable!!.run()
        }
        // Layer types are reset to none once the animation no longer needs them.
        revealView.setLayerType(View.LAYER_TYPE_NONE, null)
        page?.setLayerType(View.LAYER_TYPE_NONE, null)
        mContent?.setLayerType(View.LAYER_TYPE_NONE, null)
        content?.setPageBackgroundsVisible(true)

        val childCount = content!!.childCount
        // Every child page of content is made visible again after the reveal.
        for (i in 0 until childCount) {
            content!!.getChildAt(i).visibility = View.VISIBLE
        }
        if (page != null) {
            page!!.translationX = 0f
            page!!.translationY = 0f
            page!!.alpha = 1f
        }

        // The page scroll is committed to the page it was heading to.
        content?.currentPage = content!!.nextPage
        if (toState == 1) {
            Launcher.finishStateTransition(launcher)
        }
        launcher.mAppsCustomizeContent.updateCurrentPageScroll()
    }
}
