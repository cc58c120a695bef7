/*
 * Runs one of three deferred jobs, chosen by which constructor built it, over four untyped slots
 * whose meaning changes with actionId. Id 0 starts a launcher state transition only if its
 * animator set is still the launcher's current state animation. Id 1 deletes an item's uri through
 * the resolver and then, under LauncherModel.sBgLock, drops the item from the shared in-memory
 * model. Id 2 writes a batch of row updates. Each case casts the slots back to what its
 * constructor stored, and the private primary constructor leaves the three secondary constructors
 * as the only way to pair an id with its slot types.
 */
package com.welrovan.os14.launcher

import android.animation.AnimatorSet
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.welrovan.os14.launcher.util.FileUtil
import com.welrovan.os14.launcher.util.UIUtil
import com.welrovan.os14.widget.flip.FlipWidgetView
import common.ListUtils
import app.changeicon.RoleHolder
import holder.TextViewHolder
import storage.FileCopier
import java.io.File

/**
 * Slots by id: for 0, stateAnimation holds the AnimatorSet, fromView and toView the two views, and
 * owner the Launcher; for 1, they hold the resolver, Uri, Context and ItemInfo; for 2, the item
 * list, the parallel ContentValues list, the stack trace array and the resolver.
 */
class Launcher66 private constructor(
    val actionId: Int,
    private val stateAnimation: Any?,
    private val fromView: Any?,
    private val toView: Any?,
    private val owner: Any?
) : Runnable {

    /**
     * The LauncherModel argument is not kept; only the resolver, uri, context and item reach
     * removeItemFromModel.
     */
    constructor(resolver: ContentResolver, uri: Uri, context: Context, info: ItemInfo, model: LauncherModel) : this(1, resolver, uri, context, info)

    constructor(launcher: Launcher, set: AnimatorSet, view: View, view1: View) : this(0, set, view, view1, launcher)

    /**
     * Both lists are read by the same index in run, so they must match in length and order; a
     * shorter ContentValues list throws IndexOutOfBoundsException.
     */
    constructor(list: ArrayList<*>, list1: ArrayList<*>, elements: Array<StackTraceElement>, resolver: ContentResolver) : this(2, list, list1, elements, resolver)

    /**
     * Deletes the uri through the resolver before taking the lock, then makes every in-memory
     * change while holding LauncherModel.sBgLock, so other code synchronizing on that lock never
     * sees the item half removed from the maps.
     */
    private fun removeItemFromModel() {
        (stateAnimation as ContentResolver).delete(fromView as Uri, null, null)
        LauncherModel.checkRemoveSmallGuestureSave(toView as Context, (owner as ItemInfo).id)
        val lock: Any = LauncherModel.sBgLock
        synchronized(lock) {
            val itemInfo = owner as ItemInfo

            // -4 and 2 are folders, 0 and 1 workspace items, 4 and 5 widgets
            when (itemInfo.itemType) {
                -4, 2 -> {
                    LauncherModel.removeFolderKey(toView as Context, itemInfo as FolderInfo)
                    val dataModel = LauncherModel.sBgDataModel
                    dataModel.folders.remove(itemInfo.id)
                    // Scans every item for a child still parented to this folder; it logs only the
                    // first one found and leaves it in place, since nothing here removes or
                    // reparents children.
                    val it: Iterator<ItemInfo> = dataModel.itemsIdMap.iterator()
                    while (true) {
                        if (!it.hasNext()) {
                            break
                        }
                        val i: ItemInfo = it.next()
                        if (i.container == itemInfo.id) {
                            Log.e(
                                "Launcher.Model",
                                "deleting a folder (" + itemInfo + ") which still contains items (" + i + ")"
                            )
                            break
                        }
                    }
                    LauncherModel.sBgDataModel.workspaceItems.remove(itemInfo)
                }
                0, 1 -> {
                    LauncherModel.sBgDataModel.workspaceItems.remove(itemInfo)
                    UIUtil.removeMultiUser(toView as Context, itemInfo.id)
                }
                4 -> LauncherModel.sBgDataModel.appWidgets.remove(itemInfo)
                5 -> {
                    // Clean up the data stored for the custom widget
                    if ((owner as LauncherAppWidgetInfo).appWidgetId == 8087) {
                        RoleHolder(toView as Context, 29)
                            .removeEntry(toView as Context, (owner as ItemInfo).id.toInt()
                            )
                    } else if ((owner as LauncherAppWidgetInfo).appWidgetId == 8030) {
                        // Clears the widget_box_pref keys for this item: the photo path, the frame
                        // name and source paths 0 to 3, deleting each non-empty stored path's file
                        // first; e.g. item id 12 uses frame_widget_12_photo_path and
                        // frame_widget_12_photo_source_paths_0 up to _3.
                        val sharedPreferences: SharedPreferences =
                            (toView as Context).getSharedPreferences("widget_box_pref", Context.MODE_PRIVATE)
                        var getString: String? =
                            sharedPreferences.getString("frame_widget_" + (owner as ItemInfo).id + "_photo_path", "")
                        if (!TextUtils.isEmpty(getString)) {
                            FileCopier.deleteFile(toView as Context, getString)
                        }
                        // All removals pile up on this one editor and are written together by the
                        // single commit at the end.
                        var sharedPreferences_edit: SharedPreferences.Editor =
                            sharedPreferences.edit().remove("frame_widget_" + (owner as ItemInfo).id + "_photo_path")
                                .remove("frame_widget_" + (owner as ItemInfo).id + "_frame_name")
                        getString = sharedPreferences.getString(
                            "frame_widget_" + (owner as ItemInfo).id + "_photo_source_paths_0",
                            ""
                        )
                        if (!TextUtils.isEmpty(getString)) {
                            FileCopier.deleteFile(toView as Context, getString)
                        }
                        sharedPreferences_edit =
                            sharedPreferences_edit.remove("frame_widget_" + (owner as ItemInfo).id + "_photo_source_paths_0")
                        getString = sharedPreferences.getString(
                            "frame_widget_" + (owner as ItemInfo).id + "_photo_source_paths_1",
                            ""
                        )
                        if (!TextUtils.isEmpty(getString)) {
                            FileCopier.deleteFile(toView as Context, getString)
                        }
                        sharedPreferences_edit =
                            sharedPreferences_edit.remove("frame_widget_" + (owner as ItemInfo).id + "_photo_source_paths_1")
                        getString = sharedPreferences.getString(
                            "frame_widget_" + (owner as ItemInfo).id + "_photo_source_paths_2",
                            ""
                        )
                        if (!TextUtils.isEmpty(getString)) {
                            FileCopier.deleteFile(toView as Context, getString)
                        }
                        sharedPreferences_edit =
                            sharedPreferences_edit.remove("frame_widget_" + (owner as ItemInfo).id + "_photo_source_paths_2")
                        getString = sharedPreferences.getString(
                            "frame_widget_" + (owner as ItemInfo).id + "_photo_source_paths_3",
                            ""
                        )
                        if (!TextUtils.isEmpty(getString)) {
                            FileCopier.deleteFile(toView as Context, getString)
                        }
                        sharedPreferences_edit =
                            sharedPreferences_edit.remove("frame_widget_" + (owner as ItemInfo).id + "_photo_source_paths_3")
                        // commit() writes synchronously, here on the thread still holding sBgLock.
                        sharedPreferences_edit.commit()
                    } else if ((owner as LauncherAppWidgetInfo).appWidgetId == 8091) {
                        TextViewHolder.removeWidget(toView as Context, itemInfo.id.toInt())
                    } else if ((owner as LauncherAppWidgetInfo).appWidgetId == 8102) {
                        try {
                            // The gallery uris are a string set under
                            // pref_gallery_content_uri_<id>; each non-empty entry is deleted as a
                            // file path, then the key is removed.
                            val stringSet: Set<String>? =
                                (toView as Context).getSharedPreferences(
                                    "com.welrovan.os14.launcher.prefs",
                                    Context.MODE_PRIVATE
                                )
                                    .getStringSet("pref_gallery_content_uri_" + (owner as ItemInfo).id, HashSet())
                            if (ListUtils.isNotEmpty(stringSet)) {
                                for (path in stringSet.orEmpty()) {
                                    if (!TextUtils.isEmpty(path)) {
                                        FileUtil.deleteFile(path)
                                    }
                                }
                            }
                            (toView as Context).getSharedPreferences(
                                "com.welrovan.os14.launcher.prefs",
                                Context.MODE_PRIVATE
                            ).edit()
                                .remove("pref_gallery_content_uri_" + (owner as ItemInfo).id).commit()
                        } catch (e: Exception) {
                            // Any exception is printed and swallowed, so the widget still leaves
                            // appWidgets below even if a file or the key was not removed.
                            e.printStackTrace()
                        }
                    } else if ((owner as LauncherAppWidgetInfo).appWidgetId == 8023 || (owner as LauncherAppWidgetInfo).appWidgetId == 8024 || (owner as LauncherAppWidgetInfo).appWidgetId == 8025) {
                        try {
                            // Same preference key as the previous branch, but holding one path
                            // string instead of a set.
                            val string: String? =
                                (toView as Context).getSharedPreferences(
                                    "com.welrovan.os14.launcher.prefs",
                                    Context.MODE_PRIVATE
                                )
                                    .getString("pref_gallery_content_uri_" + (owner as ItemInfo).id, "")
                            if (!TextUtils.isEmpty(string)) {
                                FileUtil.deleteFile(string)
                            }
                            (toView as Context).getSharedPreferences(
                                "com.welrovan.os14.launcher.prefs",
                                Context.MODE_PRIVATE
                            ).edit()
                                .remove("pref_gallery_content_uri_" + (owner as ItemInfo).id).commit()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if ((owner as LauncherAppWidgetInfo).appWidgetId == 8089) {
                        val context: Context = toView as Context

                        // The key is the item id as a decimal string after toInt(), e.g. id 7
                        // gives "7".
                        val key: String = java.lang.String.valueOf(itemInfo.id.toInt())
                        context.getSharedPreferences("switch_order", 4).edit().remove(key).commit()
                    } else if ((owner as LauncherAppWidgetInfo).appWidgetId == 8081) {
                        val context: Context = toView as Context

                        val key: String = java.lang.String.valueOf(itemInfo.id.toInt())
                        context.getSharedPreferences("search_widget_pref", 4).edit()
                            .remove(key).commit()
                    } else if ((owner as LauncherAppWidgetInfo).appWidgetId == 8026 || (owner as LauncherAppWidgetInfo).appWidgetId == 8027 || (owner as LauncherAppWidgetInfo).appWidgetId == 8028) {
                        FlipWidgetView.removeWidget(toView as Context, itemInfo.id.toInt())
                    } else if (
                        ((owner as LauncherAppWidgetInfo).appWidgetId == 8032
                                || (owner as LauncherAppWidgetInfo).appWidgetId == 8033)
                        ) {
                        // Only when Utilities.ATLEAST_JB_MR1 holds is the directory
                        // compose_widget_cache/widget_<id> under the external cache deleted, e.g.
                        // widget_12 for id 12; otherwise nothing is cleaned.
                        if (Utilities.ATLEAST_JB_MR1) {
                            val widgetId = itemInfo.id.toInt()
                            val cacheDir = File((toView as Context).externalCacheDir, "compose_widget_cache")
                            FileCopier.deleteDirectory(File(cacheDir, "widget_" + widgetId))
                        }
                    }
                    // Runs for every type 5 item, whatever its appWidgetId, after the id-specific
                    // cleanup above.
                    LauncherModel.sBgDataModel.appWidgets.remove(itemInfo)
                }
            }
            // Every item type, including any matched by no branch, leaves itemsIdMap and
            // sBgDbIconCache.
            LauncherModel.sBgDataModel.itemsIdMap.remove(itemInfo.id)
            LauncherModel.sBgDbIconCache.remove(itemInfo)
        }
    }

    override fun run() {
        when (actionId) {
            0 -> {
                val launcher = owner as Launcher
                // Identity check: if another state change replaced the launcher's state animation
                // before this ran, nothing is dispatched and the stale set is not started.
                val currentAnimator = Launcher.getStateAnimation(launcher)
                if(currentAnimator===stateAnimation as AnimatorSet){
                    launcher.dispatchOnLauncherTransitionStart(fromView as View, true, false)
                    launcher.dispatchOnLauncherTransitionStart(toView as View, true, false)
                    (toView as View).requestFocus()
                    val fadeInAnimator = stateAnimation as AnimatorSet
                    fadeInAnimator.start()
                }
            }
            1 -> removeItemFromModel()
            else -> {
                // Builds one update per item, sent to that item's favorites content uri with the
                // ContentValues at the same index; e.g. three items give three operations applied
                // as one batch.
                val operations = ArrayList<ContentProviderOperation>()
                val size = (stateAnimation as ArrayList<*>).size
                for(i in 0 until size){
                    val info = (stateAnimation as ArrayList<*>)[i] as ItemInfo
                    val uri = LauncherSettings.Favorites.getContentUri(info.id)
                    val contentValues = (fromView as ArrayList<*>)[i] as ContentValues
                    operations.add(ContentProviderOperation.newUpdate(uri).withValues(contentValues).build())
                    // The in-memory arrays are updated as each operation is queued, before
                    // applyBatch, so they change even if the batch below fails.
                    LauncherModel.updateItemArrays(info.id, info, toView as Array<StackTraceElement>)
                }
                // Sends the batch to the com.welrovan.os14.launcher.settings authority; any
                // failure is printed and dropped, so no error reaches the caller.
                try {
                    (owner as ContentResolver).applyBatch("com.welrovan.os14.launcher.settings", operations)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
