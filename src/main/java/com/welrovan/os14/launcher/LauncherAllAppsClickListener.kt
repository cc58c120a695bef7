/*
 * Handles a click by action: action 0 cancels, then re-posts, one lazily built StartupRunnable on
 * the window's decor-view handler to run after Launcher.SCALE_ANIMATION_DELAYED ms. Any other
 * action calls showAllApps(true, true) at once.
 */
package com.welrovan.os14.launcher

import android.view.View

class LauncherAllAppsClickListener(val owner: Launcher,
        val action: Int) : View.OnClickListener {
    private val settingsTask by lazy { StartupRunnable(this, 0) }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val runnable = settingsTask
                val window = owner.getWindow()
                val decorView = window.decorView
                val handler = decorView.handler
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, Launcher.SCALE_ANIMATION_DELAYED.toLong())
            }
            else -> owner.showAllApps(true, true)
        }
    }
}
