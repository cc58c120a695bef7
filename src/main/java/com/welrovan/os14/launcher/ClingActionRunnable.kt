package com.welrovan.os14.launcher

/** Work left after a launcher action. Mode 4: the system folder's icon shows the apps it still holds. */
internal class ClingActionRunnable(private val owner: Any, private val mode: Int) : Runnable {
    override fun run() {
        val launcher = (owner as LauncherActionRunnable).target as Launcher
        launcher.mWorkspace.getFolderIconForId(LauncherProvider.S_SYSTEM_FOLDER_ID.toInt())?.onItemsChanged()
    }
}
