/*
 * Deferred work with two modes fixed by the constructor: deleting a folder together with its
 * contents, or finishing an uninstall started from a drag. The three untyped fields are reused
 * with a different type in each mode and are cast back in run, so each constructor must fill them
 * the way run expects. In delete mode, the folder row is removed through the content resolver and
 * folder-related settings are cleared. The folder is then dropped from the in-memory maps under
 * sBgLock, after which the rows it contained are deleted and their entries dropped as well.
 */
package com.welrovan.os14.launcher

import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import com.welrovan.os14.launcher.util.LongArrayMap
import java.util.ArrayList

internal class LauncherModel12 : Runnable {
    private var info: Any? = null
    val mode: Int
    private var cr: Any? = null
    private var ctx: Any? = null

    constructor(cr: ContentResolver?,
                folderInfo: FolderInfo,
                context: Context?,
                model: LauncherModel
    ) {
        mode = MODE_DELETE
        this.cr = cr
        info = folderInfo
        ctx = context
    }

    /**
     * Uninstall mode stores the drop target in ctx, the drag source in info and the component in
     * cr.
     */
    constructor(deleteDropTarget: DeleteDropTarget, outerComponent: ComponentName, outerDragController: DragSource) {
        mode = MODE_UNINSTALL
        ctx = deleteDropTarget
        info = outerDragController
        cr = outerComponent
    }

    override fun run() {
        when (mode) {
            MODE_DELETE -> {
                run {
                    val folderInfo = info as FolderInfo?
                    (cr as ContentResolver).delete(LauncherSettings.Favorites.getContentUri(folderInfo!!.id), null, null)
                    LauncherModel.checkRemoveSmallGuestureSave(ctx as Context?, folderInfo.id)
                    LauncherModel.removeFolderKey(ctx as Context?, folderInfo)
                    // Remove it from the list of items
                    synchronized(LauncherModel.sBgLock) { (LauncherModel.sBgDataModel.itemsIdMap as LongArrayMap<*>).remove(folderInfo.id)
                        (LauncherModel.sBgDataModel.folders as LongArrayMap<*>).remove(folderInfo.id)
                        LauncherModel.sBgDbIconCache.remove(folderInfo)
                        (LauncherModel.sBgDataModel.workspaceItems as ArrayList<Any?>).remove(folderInfo) }
                    (cr as ContentResolver).delete(LauncherSettings.Favorites.CONTENT_URI_NO_NOTIFICATION,
                        "container=" + folderInfo.id,
                        null)
                    // Children leave itemsIdMap and the icon cache only after their rows are
                    // deleted, selected by container equal to the folder id and without change
                    // notification. The folder itself left the maps in the block above.
                    synchronized (LauncherModel.sBgLock) {
                        for (itemInfo in folderInfo.contents) {
                            (LauncherModel.sBgDataModel.itemsIdMap as LongArrayMap<*>).remove(itemInfo.id)
                            LauncherModel.sBgDbIconCache.remove(itemInfo)
                        }
                    }
                }
            }
            MODE_UNINSTALL -> {
                run {
                    // The drop target is told about the return before the package is checked.
                    DeleteDropTarget.handleUninstallReturn(ctx as DeleteDropTarget)
                    val packageName = (cr as ComponentName).packageName
                    val appsList =
                        AllAppsList.findActivitiesForPackage((ctx as DeleteDropTarget).context, packageName)
                    // With no activities left for the package, it is treated as uninstalled; one
                    // or more remaining activities means it counts as still installed.
                    val packageUninstalled: Boolean = appsList.size == 0
                    val source: DragSource? = info as DragSource?
                    if (source is Folder) {
                        source.onUninstallActivityReturned(packageUninstalled)
                    } else if (source is Workspace) {
                        source.onUninstallActivityReturned(packageUninstalled)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These are the mode values, and mode is set only by the constructors.
         */
        private val MODE_DELETE: Int = 0
        private val MODE_UNINSTALL: Int = 1
    }
}
