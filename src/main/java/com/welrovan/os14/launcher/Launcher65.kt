/*
 * Handles the end of an animation in one of two ways chosen by actionId. Id 0 reports a finished
 * launcher transition to both views. Any other id removes a folder icon from its parent cell
 * layout and deletes the folder's contents from the database.
 */
package com.welrovan.os14.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class Launcher65(private val outer: Launcher, private val fromView: View, private val toView: Any, val actionId: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        when (actionId) {
            0 -> {
                val launcher = outer
                launcher.dispatchOnLauncherTransitionEnd(fromView, true, false)
                launcher.dispatchOnLauncherTransitionEnd(toView as View, true, false)
            }
            else -> {
                val launcher = outer
                // On this path fromView must be a FolderIcon and toView a FolderInfo.
                val toCellLayout = launcher.mWorkspace.getParentCellLayoutForView(fromView as FolderIcon) as CellLayout
                toCellLayout.removeView(fromView)
                LauncherModel.deleteFolderContentsFromDatabase(launcher, toView as FolderInfo)
            }
        }
    }
}
