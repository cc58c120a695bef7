/*
 * Handles a pick in the choose-apps list. When the layout is in set-default mode, it rebinds the
 * tapped icon view v to the chosen app at the old cell's position, id and container, and saves the
 * change. It then launches the chosen package and removes the chooser layout from the drag layer.
 */
package com.welrovan.os14.launcher

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.welrovan.os14.launcher.compat.UserHandleCompat
import com.welrovan.os14.launcher.dialog.ChooseAppsLayout

internal class ChooseAppItemClickListener (
    val launcher: Launcher,
    val subList: ArrayList<*>,
    val layout: ChooseAppsLayout,
    val v: View
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        var bubbleTextView: BubbleTextView?
        var shortcutInfo: ShortcutInfo
        // subList must hold an AppInfo at each position, or this cast throws.
        val appInfo = subList.get(position) as AppInfo
        if (layout.isSetDefault) {
            var cell = v.tag as ShortcutInfo
            shortcutInfo = ShortcutInfo(appInfo)
            shortcutInfo.cellX = cell.cellX
            shortcutInfo.cellY = cell.cellY
            shortcutInfo.screenId = cell.screenId
            // Copying the old id and container makes the database update target the same stored
            // item instead of describing a new one.
            shortcutInfo.id = cell.id
            shortcutInfo.container = cell.container
            bubbleTextView = v as BubbleTextView
            // The cached icon for the component is dropped first, so applyFromShortcutInfo does
            // not reuse the stale cache entry.
            Launcher.accessIconCache(launcher)
                .remove(shortcutInfo.intent.getComponent(), UserHandleCompat.myUserHandle())
            bubbleTextView.applyFromShortcutInfo(shortcutInfo, Launcher.accessIconCache(launcher))
            LauncherModel.updateItemInDatabase(launcher, shortcutInfo)
        }
        val context = LauncherApplication.getContext()!!
        val packageName = appInfo.componentName.packageName

        val pm = context.packageManager

        val launcherIntent = pm.getLaunchIntentForPackage(packageName)
        // getLaunchIntentForPackage returns null for a package with no launchable activity; then
        // nothing starts, but the chooser is still removed.
        if (launcherIntent != null) {
            launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
            // context, not an activity.
            launcherIntent.flags = (
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            context.startActivity(launcherIntent)
        }

        Launcher.accessDragLayer(launcher).removeView(layout)
    }
}
