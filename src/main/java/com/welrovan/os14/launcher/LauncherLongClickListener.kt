/*
 * Handles a long click whose owner type depends on action. For 0 the owner is a Launcher: a
 * BackgroundTask is posted after Launcher.SCALE_ANIMATION_DELAYED and the event is consumed.
 * Otherwise the owner is a FolderExpandLayout.Adapter, and the long click is forwarded to the
 * Launcher behind the adapter's layout.
 */
package com.welrovan.os14.launcher

import android.view.View

class LauncherLongClickListener(owner: Any,
        val action: Int) : View.OnLongClickListener {
    private val owner : Any
    private var pendingTask : Runnable? = null

    init {
        this.owner = owner
    }

    override fun onLongClick(view: View): Boolean {
        when (action) {
            0 -> {
                val runnable = BackgroundTask(owner,0)
                val window = (owner as Launcher).getWindow()
                val decorView = window.decorView
                val handler = decorView.handler
                // pendingTask holds the last posted task, so a repeated long click cancels it
                // before posting the new one.
                pendingTask?.let { handler.removeCallbacks(it) }
                pendingTask = runnable as Runnable
                handler.postDelayed(runnable, Launcher.SCALE_ANIMATION_DELAYED.toLong())
                return true
            }
            else -> {
                val adapter = owner as FolderExpandLayout.Adapter
                if (FolderExpandLayout.accessContext(adapter.owner) is Launcher)
                    (FolderExpandLayout.accessContext(adapter.owner) as Launcher)
                            .onLongClick(FolderExpandLayout.accessLongClickView(adapter.owner))
                return false
            }
        }
    }
}
