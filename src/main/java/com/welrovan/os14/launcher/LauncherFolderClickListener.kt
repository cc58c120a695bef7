/*
 * Dispatches clicks by action. Action 0 builds a folder from the dragged views when the
 * create-folder tip is shown and the folder creator allows it. Action 1 posts a Folder$9 task
 * after Launcher.SCALE_ANIMATION_DELAYED, and any other action starts search.
 */
package com.welrovan.os14.launcher

import android.view.View

class LauncherFolderClickListener(val owner: Launcher,
                                  val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                if (owner.mOverviewCreateFolderTip.visibility == View.VISIBLE && Launcher.accessFolderCreator(owner) != null) {
                    val hasDrop = Launcher.accessFolderCreator(owner).isEnableCreateFolder(-1, true)
                    if (hasDrop) {
                        owner.mWorkspace.createFolderWithDragviews()
                    }
                }
            }
            1 -> {
                // A fresh Folder$9 is created on each click, so each click posts its own instance.
                val runnable = `Folder$9`(this,3)
                val window = owner.getWindow()
                val decorView = window.decorView
                val handler = decorView.handler
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, Launcher.SCALE_ANIMATION_DELAYED.toLong())
            }
            else -> {
                owner.onSearchRequested()
            }
        }
    }
}
