package com.welrovan.os14.launcher

/**
 * The overview's page arrows, run once their press has shown (LauncherVoiceClickListener 0 and 1): code 6 shows the
 * page on the left, 7 the page on the right; at the first or last page nothing moves.
 */
class DragViewTask(private val listener: LauncherVoiceClickListener, private val code: Int) : Runnable {
    override fun run() {
        val workspace = listener.owner.workspace
        val page = workspace.currentPage + if (code == 6) -1 else 1
        if (page in 0 until workspace.childCount) {
            workspace.snapToPage(page)
        }
    }
}
