/*
 * Handles a click by action: 0 and 1 each post one lazily built DragViewTask (made with 6 and 7)
 * on the decor-view handler after Launcher.SCALE_ANIMATION_DELAYED. Any other action calls
 * startVoice.
 */
package com.welrovan.os14.launcher

import android.view.View

class LauncherVoiceClickListener(val owner: Launcher,
        val action: Int) : View.OnClickListener {
    private val leftTask by lazy { DragViewTask(this, 6) }
    private val rightTask by lazy { DragViewTask(this, 7) }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val leftRunnable = leftTask
                val leftWindow = owner.getWindow()
                val leftDecorView = leftWindow.decorView
                val leftHandler = leftDecorView.handler
                // leftTask and rightTask are single instances, so removing before posting keeps at
                // most one pending run per task, and rapid clicks restart the delay.
                leftHandler.removeCallbacks(leftRunnable)
                leftHandler.postDelayed(leftRunnable, Launcher.SCALE_ANIMATION_DELAYED.toLong())
            }
            1 -> {

                val rightRunnable = rightTask
                val rightWindow = owner.getWindow()
                val rightDecorView = rightWindow.decorView
                val rightHandler = rightDecorView.handler
                rightHandler.removeCallbacks(rightRunnable)
                rightHandler.postDelayed(rightRunnable, Launcher.SCALE_ANIMATION_DELAYED.toLong())
            }
            else -> owner.startVoice()
        }
    }
}
