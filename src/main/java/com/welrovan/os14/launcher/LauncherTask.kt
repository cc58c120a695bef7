/*
 * Rewrites the desktop layout in the favorites content provider, then kills the launcher process;
 * for actions other than 0 it returns from drag or widget mode. Action 0 sets aside page 0 and the
 * hotseat and lays out folders from page 1 on. Favorite apps follow, or every remaining app when
 * tidyUnused is false. With tidyUnused, the remaining apps go into a rarely used folder whose id
 * SettingData keeps. One running cell counter, curNum, is shared across these passes, and
 * nextScreenId moves on to the next page, or inserts a new screen, whenever a page fills.
 */
package com.welrovan.os14.launcher

import android.content.ContentValues
import android.database.Cursor
import android.os.Process
import android.view.View
import com.welrovan.os14.launcher.data.DrawerSortByFavoriteManager
import com.welrovan.os14.launcher.setting.data.SettingData
import com.umeng.analytics.MobclickAgent
import java.util.ArrayList
import java.util.Collections

class LauncherTask(private val owner: Launcher,
                   private val tidyUnused: Boolean,
                   val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val resolver = owner.contentResolver
                val favoriteUri = LauncherSettings.Favorites.CONTENT_URI
                val tidyScreenId = owner.mWorkspace.getScreenIdForPageIndex(0)
                // numColumns and numRows size the desktop pages, while folderNumColumns lays out
                // cells inside the rarely used folder.
                val numColumns = owner.deviceProfile.numColumns.toInt()
                val mNumRows = owner.deviceProfile.numRows.toInt()

                val folderNumColumns = owner.deviceProfile.folderNumColumns
                Launcher.accessModel(owner)
                @Suppress("UNCHECKED_CAST")
                val all = LauncherModel.sBgDataModel.allItems as ArrayList<ItemInfo>
                // This is a copy, so removing items while filtering leaves the model's own list
                // unchanged.
                val allApps = ArrayList(all)
                val folderInfos = ArrayList<ItemInfo>()
                val favoriteApps = ArrayList<ItemInfo>()
                // When this key is empty, the folder step near the end creates a new folder and
                // stores its id.
                val folderId = SettingData.getFolderRarelyKey(owner)
                // Keep only items outside the first page and the hotseat; folders among them are collected separately,
                // widgets stay where they are
                for (i in allApps.indices.reversed()) {
                    val itemInfo = allApps[i] as ItemInfo
                    if (itemInfo.screenId != tidyScreenId && itemInfo.container != LauncherSettings.Favorites.CONTAINER_HOTSEAT.toLong()) {
                        if (itemInfo !is FolderInfo && itemInfo !is LauncherAppWidgetInfo) {
                            continue
                        }
                        if (itemInfo is FolderInfo) folderInfos.add(itemInfo)
                    }
                    allApps.remove(itemInfo)
                }
                var hasFavorite = false
                if (tidyUnused) {
                    val drawerSortByFavoriteManager = DrawerSortByFavoriteManager.getInstance(owner)
                    val favoriteList = drawerSortByFavoriteManager.getSortFavorite(Launcher.accessModel(owner).mBgAllAppsList)
                    // Each remaining app is looked up by _id for its stored intent. When the
                    // intent string contains any favorite package name, the app moves from allApps
                    // to favoriteApps.
                    for (i in allApps.indices.reversed()) {
                        val itemInfo = allApps[i] as ItemInfo
                        // The query asks only for the row with this _id, and the cursor is closed
                        // whether or not it matched.
                        val selectionArgs = arrayOf("")
                        val projection = arrayOf(LauncherSettings.Favorites.INTENT)
                        val selection = LauncherSettings.Favorites._ID + "= ?"
                        selectionArgs[0] = itemInfo.id.toString()
                        val cursor = resolver.query(favoriteUri, projection, selection, selectionArgs, null)
                        if (cursor!!.moveToNext()) {
                            val intentString = cursor.getString(cursor.getColumnIndexOrThrow(LauncherSettings.Favorites.INTENT))
                            var b = false
                            for (j in favoriteList.indices) {
                                // contains is a substring test, so a package whose name is part of
                                // another package's name matches both.
                                if (intentString.contains(favoriteList[j]!!.mPackage)) {
                                    b = true
                                    break
                                }
                            }
                            if (b) {
                                // remove returns true only once for this item, so it is added to
                                // favoriteApps a single time.
                                if (allApps.remove(itemInfo)) {
                                    favoriteApps.add(itemInfo)
                                }
                            }
                        }
                        cursor.close()
                    }
                    // When a rarely used folder exists, its rows whose intent mentions a favorite
                    // package are taken out as new ItemInfo objects with the desktop container.
                    // hasFavorite then asks for the folder to be renumbered at the end.
                    if (folderId != "" && favoriteList.size > 0) {
                        for (i in favoriteList.indices) {
                            val selectionArgs = arrayOf("", "")
                            val projection = arrayOf(LauncherSettings.Favorites._ID, LauncherSettings.Favorites.TITLE, LauncherSettings.Favorites.CELLX, LauncherSettings.Favorites.CELLY, LauncherSettings.Favorites.SPANX, LauncherSettings.Favorites.SPANY, LauncherSettings.Favorites.SCREEN, LauncherSettings.Favorites.ITEM_TYPE)
                            val selection = LauncherSettings.Favorites.CONTAINER + " = ? and " + LauncherSettings.Favorites.INTENT + " LIKE ? "
                            selectionArgs[0] = folderId
                            // LIKE with % on both sides is again a substring match. A row can
                            // match several packages but is added only once.
                            selectionArgs[1] = "%" + favoriteList[i]!!.mPackage + "%"
                            val cursor = resolver.query(favoriteUri, projection, selection, selectionArgs, null)
                            while (cursor!!.moveToNext()) {
                                val itemInfo = ItemInfo()
                                itemInfo.id = cursor.getLong(cursor.getColumnIndexOrThrow(LauncherSettings.Favorites._ID))
                                itemInfo.title = cursor.getString(cursor.getColumnIndexOrThrow(LauncherSettings.Favorites.TITLE))
                                itemInfo.cellX = cursor.getInt(cursor.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLX))
                                itemInfo.cellY = cursor.getInt(cursor.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLY))
                                itemInfo.spanX = cursor.getInt(cursor.getColumnIndexOrThrow(LauncherSettings.Favorites.SPANX))
                                itemInfo.spanY = cursor.getInt(cursor.getColumnIndexOrThrow(LauncherSettings.Favorites.SPANY))
                                itemInfo.screenId = cursor.getLong(cursor.getColumnIndexOrThrow(LauncherSettings.Favorites.SCREEN))
                                itemInfo.itemType = cursor.getInt(cursor.getColumnIndexOrThrow(LauncherSettings.Favorites.ITEM_TYPE))
                                // The favorites pass writes this container back when it is
                                // non-zero.
                                itemInfo.container = LauncherSettings.Favorites.CONTAINER_DESKTOP.toLong()
                                if (favoriteApps.none { it.id == itemInfo.id }) favoriteApps.add(itemInfo)
                            }
                            cursor.close()
                        }
                        // This is set once the favorites list is non-empty, whether or not any row
                        // matched.
                        hasFavorite = true
                    }
                }
                // Without tidyUnused, a stored folder is dissolved: its contents join favoriteApps
                // with the desktop container, and both the FolderInfo and its database row are
                // removed.
                if (!tidyUnused && folderId != "") {
                    for (i in folderInfos.indices) {
                        val itemInfo: ItemInfo = folderInfos[i]
                        if (itemInfo.id == folderId.toInt().toLong()) {
                            val folderItems = (itemInfo as FolderInfo).contents
                            for (j in folderItems.indices) {
                                val innerItemInfo = folderItems[j]
                                innerItemInfo!!.container = LauncherSettings.Favorites.CONTAINER_DESKTOP.toLong()
                                favoriteApps.add(innerItemInfo!!)
                            }
                            folderInfos.remove(itemInfo)
                            // The folder row is deleted by the stored key; the favorites pass
                            // later gives its former items new cells.
                            resolver.delete(favoriteUri, LauncherSettings.Favorites._ID + " = ?", arrayOf(folderId))
                            break
                        }
                    }
                    // The key is cleared even when no folder with that id was found among folderInfos.
                    SettingData.setFolderRarelyKey(owner, "")
                }
                // Folders go first, by name, starting at page index 1. curNum counts cells on the
                // current page in reading order and carries on into the favorites pass.
                Collections.sort(folderInfos, LauncherModel.getAppNameComparator())
                var screenId = owner.mWorkspace.getScreenIdForPageIndex(1)
                var curNum = 0
                for (i in folderInfos.indices) {
                    val itemInfo = folderInfos[i]
                    var cusX: Int
                    var cusY: Int
                    var cursor: Cursor
                    // The do-while loop ends only through break, which leaves cusX, cusY and
                    // cursor set for the update below.
                    do {
                        // Capacity is numColumns * mNumRows, or one row less when
                        // Utilities.IS_IOS_LAUNCHER is set; for example, 4 x 6 gives 24, or 20.
                        if (curNum >= (if (Utilities.IS_IOS_LAUNCHER) numColumns * mNumRows - numColumns else numColumns * mNumRows)) {
                            // Page is full: go on to the next page, or a new one after the last
                            screenId = nextScreenId(screenId)
                            curNum = 0
                        }
                        // The cell comes from the counter; for example, on 4 columns curNum 9 is
                        // (1, 2).
                        cusX = curNum % numColumns
                        cusY = curNum / numColumns
                        val selectionArgs = arrayOf("", cusX.toString(), cusY.toString())
                        val selection = LauncherSettings.Favorites.SCREEN + "= ? and " +
                                LauncherSettings.Favorites.CELLX + " = ? and " + LauncherSettings.Favorites.CELLY + " = ?"
                        selectionArgs[0] = screenId.toString()
                        // Each probe is one provider query for any row at (screen, cellX, cellY);
                        // a null cursor throws at the !!.
                        cursor = resolver.query(favoriteUri, null, selection, selectionArgs, null)!!
                        // Only a row of item type 5 makes the cell be skipped, by that row's
                        // spanX. An empty cell, or any other item, ends the search and the cell is
                        // used. For example, a type-5 row with spanX 2 at curNum 4 moves the probe
                        // to 6.
                        if (!cursor.moveToNext() || cursor.getInt(cursor.getColumnIndexOrThrow(LauncherSettings.Favorites.ITEM_TYPE)) != 5) {
                            break
                        }
                        curNum += cursor.getInt(cursor.getColumnIndexOrThrow(LauncherSettings.Favorites.SPANX))
                        cursor.close()
                    } while (true)
                    // The folder row is moved to the found cell, and its stored span is kept.
                    val values = ContentValues()
                    values.put(LauncherSettings.Favorites.SCREEN, screenId)
                    values.put(LauncherSettings.Favorites.CELLX, cusX)
                    values.put(LauncherSettings.Favorites.CELLY, cusY)
                    val where = LauncherSettings.Favorites._ID + "= ?"
                    val args = arrayOf(("" + itemInfo.id).toString())
                    resolver.update(favoriteUri, values, where, args)
                    // This closes the cursor that the break left open.
                    cursor.close()
                    curNum++
                }
                // Without tidyUnused, every remaining app is placed on the desktop after the
                // folders. With it, these apps stay in allApps for the folder step.
                if (!tidyUnused && allApps.size > 0) {
                    for (i in allApps.indices) {
                        val itemInfo = allApps[i]
                        favoriteApps.add(itemInfo)
                    }
                }
                if (favoriteApps.size > 0) {
                    // Favorites are sorted by name, so they follow the folders in alphabetical
                    // order.
                    Collections.sort(favoriteApps, LauncherModel.getAppNameComparator())
                    for (i in favoriteApps.indices) {
                        val itemInfo = favoriteApps[i]
                        var cusX: Int
                        var cusY: Int
                        var cursor: Cursor
                        do {
                            if (curNum >= (if (Utilities.IS_IOS_LAUNCHER) numColumns * mNumRows - numColumns else numColumns * mNumRows)) {
                                // Page is full: the next page, or a new one after the last
                                screenId = nextScreenId(screenId)
                                curNum = 0
                            }
                            cusX = curNum % numColumns
                            cusY = curNum / numColumns
                            val selectionArgs = arrayOf("", cusX.toString(), cusY.toString())
                            val selection = LauncherSettings.Favorites.SCREEN + "= ? and " +
                                    LauncherSettings.Favorites.CELLX + " = ? and " + LauncherSettings.Favorites.CELLY + " = ?"
                            selectionArgs[0] = screenId.toString()
                            cursor = resolver.query(favoriteUri, null, selection, selectionArgs, null)!!
                            // Here, cells holding item type 5, a folder, or types -4 and -2 are
                            // skipped, so favorites flow around those items.
                            if (!cursor.moveToNext() ||
                                    cursor.getInt(cursor.getColumnIndexOrThrow(LauncherSettings.Favorites.ITEM_TYPE)) != 5 &&
                                    cursor.getInt(cursor.getColumnIndexOrThrow(LauncherSettings.Favorites.ITEM_TYPE)) != LauncherSettings.Favorites.ITEM_TYPE_FOLDER &&
                                    cursor.getInt(cursor.getColumnIndexOrThrow(LauncherSettings.Favorites.ITEM_TYPE)) != -4 &&
                                    cursor.getInt(cursor.getColumnIndexOrThrow(LauncherSettings.Favorites.ITEM_TYPE)) != -2) {
                                break
                            }
                            curNum += cursor.getInt(cursor.getColumnIndexOrThrow(LauncherSettings.Favorites.SPANX))
                            cursor.close()
                        } while (true)

                        val values = ContentValues()
                        values.put(LauncherSettings.Favorites.SCREEN, screenId)
                        values.put(LauncherSettings.Favorites.CELLX, cusX)
                        values.put(LauncherSettings.Favorites.CELLY, cusY)
                        // The container column changes only when the item's container is non-zero;
                        // otherwise the stored container is kept.
                        if (itemInfo!!.container != 0L)
                            values.put(LauncherSettings.Favorites.CONTAINER, itemInfo!!.container)

                        val where = LauncherSettings.Favorites._ID + "= ?"
                        val args = arrayOf(("" + itemInfo.id).toString())
                        resolver.update(favoriteUri, values, where, args)
                        cursor.close()
                        // curNum now points past the placed item, so the next item starts its
                        // probe at the following cell.
                        curNum++
                    }
                }
                // Move the remaining, rarely used apps into the rarely used folder
                if (tidyUnused && allApps.size > 0) {
                    // Apps go into the folder in name order.
                    Collections.sort(allApps, LauncherModel.getAppNameComparator())

                    val launcherProvider = LauncherAppState.getLauncherProvider()
                    // The same capacity as above; a full page sends the folder to the next page,
                    // or to a new screen after the last one.
                    if (curNum >= (if (Utilities.IS_IOS_LAUNCHER) numColumns * mNumRows - numColumns else numColumns * mNumRows)) {
                        screenId = nextScreenId(screenId)
                        curNum = 0
                    }
                    val favoriteScreenX = curNum % numColumns
                    val favoriteScreenY = curNum / numColumns

                    val rarelyFolderId: Long
                    // With no stored key, a new folder row gets a fresh id, a 1x1 span and the
                    // localized rarely-used title, and its id becomes the key. An existing folder
                    // keeps its place.
                    if ("" == folderId) {
                        rarelyFolderId = launcherProvider.generateNewItemId()
                        SettingData.setFolderRarelyKey(owner, ("" + rarelyFolderId).toString())
                        val folderValues = ContentValues()
                        folderValues.put(LauncherSettings.Favorites._ID, rarelyFolderId)
                        folderValues.put(LauncherSettings.Favorites.CELLX, favoriteScreenX)
                        folderValues.put(LauncherSettings.Favorites.CELLY, favoriteScreenY)
                        folderValues.put(LauncherSettings.Favorites.SPANX, 1)
                        folderValues.put(LauncherSettings.Favorites.SPANY, 1)
                        folderValues.put(LauncherSettings.Favorites.SCREEN, screenId)
                        folderValues.put(LauncherSettings.Favorites.ITEM_TYPE, LauncherSettings.Favorites.ITEM_TYPE_FOLDER)
                        folderValues.put(LauncherSettings.Favorites.CONTAINER, LauncherSettings.Favorites.CONTAINER_DESKTOP)
                        folderValues.put(LauncherSettings.Favorites.TITLE, owner.getResources().getString(R.string.ios_folder_name_rarely))
                        resolver.insert(favoriteUri, folderValues)
                    } else {
                        rarelyFolderId = folderId.toLong()
                    }
                    // curNum is reused for cells inside the folder, restarting at 0.
                    curNum = 0
                    for (i in allApps.indices) {
                        val itemInfo = allApps[i]
                        while (true) {
                            // Folder cells run over folderNumColumns; for example, with 3 columns
                            // curNum 4 is (1, 1). A cell already held by a row with this container
                            // is skipped, and the first free cell gets the app, with screen 0.
                            val cusX = curNum % folderNumColumns
                            val cusY = curNum / folderNumColumns
                            val selectionArgs = arrayOf("", cusX.toString(), cusY.toString())
                            val selection = LauncherSettings.Favorites.CONTAINER + "= ? and " +
                                    LauncherSettings.Favorites.CELLX + " = ? and " + LauncherSettings.Favorites.CELLY + " = ?"
                            selectionArgs[0] = rarelyFolderId.toString()
                            val cursor = resolver.query(favoriteUri, null, selection, selectionArgs, null)
                            if (!cursor!!.moveToNext()) {
                                val values = ContentValues()
                                values.put(LauncherSettings.Favorites.CONTAINER, rarelyFolderId)
                                values.put(LauncherSettings.Favorites.SCREEN, 0)
                                values.put(LauncherSettings.Favorites.CELLX, cusX)
                                values.put(LauncherSettings.Favorites.CELLY, cusY)
                                val where = LauncherSettings.Favorites._ID + "= ?"
                                val args = arrayOf(("" + itemInfo!!.id).toString())
                                resolver.update(favoriteUri, values, where, args)
                                cursor.close()
                                curNum++
                                break
                            }
                            curNum++
                            cursor.close()
                        }
                    }
                }
                // After favorites were pulled out, every row still in the folder is renumbered
                // into consecutive cells in cursor order, which closes the gaps. This includes
                // apps added just above.
                if (folderId != "" && hasFavorite) {
                    val cursor = resolver!!.query(favoriteUri, null, LauncherSettings.Favorites.CONTAINER + " = ?", arrayOf(folderId), null)
                    curNum = 0
                    while (cursor!!.moveToNext()) {
                        val itemId = cursor.getInt(cursor.getColumnIndexOrThrow(LauncherSettings.Favorites._ID))
                        val cusX = curNum % folderNumColumns
                        val cusY = curNum / folderNumColumns
                        val values = ContentValues()
                        values.put(LauncherSettings.Favorites.CELLX, cusX)
                        values.put(LauncherSettings.Favorites.CELLY, cusY)
                        val where = LauncherSettings.Favorites._ID + "= ?"
                        val args = arrayOf(("" + itemId).toString())
                        resolver.update(favoriteUri, values, where, args)
                        curNum++
                    }
                    cursor.close()
                }
                // Nothing above updates the in-memory model; the rewrite exists only in the
                // provider. The process is killed right after the analytics agent is notified.
                MobclickAgent.onKillProcess(owner)
                Process.killProcess(Process.myPid())
            }
            else -> {
                // Here tidyUnused only chooses the exit path: hide the drag layer and widgets view
                // and show the workspace, or leave spring-loaded drag mode.
                if (tidyUnused) {
                    Launcher.accessDragLayer(owner).visibility = View.GONE
                    owner.mWidgetsView.visibility = View.GONE
                    owner.showWorkspace(true)
                } else {
                    owner.exitSpringLoadedDragMode()
                }
            }

        }
    }

    /** The screen after screenId, or after the last one a new screen: a fresh id, ranked after the stored ones. */
    private fun nextScreenId(screenId: Long): Long {
        val pageIndex = owner.mWorkspace.getPageIndexForScreenId(screenId)
        // A negative page index is treated like having no following page, so a new screen is made.
        val nextScreenId = if (pageIndex < 0) -1L else owner.mWorkspace.getScreenIdForPageIndex(pageIndex + 1)
        if (nextScreenId != -1L) return nextScreenId
        val screenValues = ContentValues()
        val newScreenId = LauncherAppState.getLauncherProvider().generateNewScreenId()
        screenValues.put("_id", newScreenId)
        // The rank is one past the last key returned by loadWorkspaceScreensDb, or 0 when it
        // returns no entry.
        screenValues.put("screenRank", (LauncherModel.loadWorkspaceScreensDb(owner).lastEntry()?.key ?: -1) + 1)
        owner.contentResolver.insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, screenValues)
        return newScreenId
    }
}
