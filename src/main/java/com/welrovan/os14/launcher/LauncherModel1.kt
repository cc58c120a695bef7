/*
 * Runs as a background task that places pending app and shortcut items onto the workspace and then
 * hands the result to the UI thread. run reads the saved screen ids, may reshape that list, and,
 * while holding sBgLock, finds a free cell for each item, adding a screen when none is free and
 * writing each placement to the database. Screen ids created along the way are collected and
 * appended to the stored screen order. They are then passed with the placed items to
 * LauncherModel1_1 in mode 0, which runs on the main thread and binds them through the callbacks
 * captured at construction.
 */
package com.welrovan.os14.launcher

import android.content.Context
import com.welrovan.os14.launcher.setting.data.SettingData
import java.util.ArrayList

internal class LauncherModel1 : Runnable {
    val outerModel: LauncherModel
    /**
     * Apps for the all-apps list; here they are only checked for null and emptiness, then passed
     * on unchanged to the main-thread binding.
     */
    val allAppsApps: ArrayList<*>?
    val context: Context?
    val callbacks: LauncherModel.Callbacks?
    private val workspaceApps: ArrayList<*>

    constructor(
        launcherModel: LauncherModel,
        context: Context?,
        allAppsApps: ArrayList<*>?,
        workspaceApps: ArrayList<*>,
        callbacks: LauncherModel.Callbacks?
    ) {
        outerModel = launcherModel
        this.context = context
        this.allAppsApps = allAppsApps
        this.workspaceApps = workspaceApps
        this.callbacks = callbacks
    }

    override fun run() {
        // Items actually written to the database in this run; only these are handed on for
        // binding.
        val priorityWorkspaceApps: ArrayList<ShortcutInfo> = ArrayList<ShortcutInfo>()
        // Despite its name, this collects the ids of screens generated in this run, not shortcuts.
        val addedShortcutsFinal: ArrayList<Long> = ArrayList()
        val screensMap = LauncherModel.loadWorkspaceScreensDb(context)
        // Keeps the screen order as loaded, while workspaceScreens below is the working copy that
        // gains or loses entries.
        val workspaceScreensListOrdered = ArrayList<Long>()
        for (key in screensMap.keys) {
            workspaceScreensListOrdered.add(screensMap[key]!!)
        }
        val workspaceScreens = ArrayList<Long>(workspaceScreensListOrdered)

        // With the iOS flag set, a non-null all-apps list and more than one screen, the working
        // list is cut down to exactly two ids, screen1 then screen2. When the OS14 flag is off and
        // there are exactly two screens, a generated screen is appended first, so the two values
        // are picked from three ids.
        if (Utilities.IS_IOS_LAUNCHER && allAppsApps != null) {
            if (workspaceScreens.size > 1) {
                if (!Utilities.IS_OS14_LAUNCHER && workspaceScreens.size == 2) {
                    val provider = LauncherAppState.getLauncherProvider()
                    if (provider != null) {
                        val newScreenId: Long = provider.generateNewScreenId()
                        workspaceScreens.add(newScreenId)
                        addedShortcutsFinal.add(newScreenId)
                    }
                }
                val screen1 = androidx.constraintlayout.core.a_2.g(2, workspaceScreens) as Long
                val screen2 = androidx.constraintlayout.core.a_2.g(1, workspaceScreens) as Long
                workspaceScreens.clear()
                workspaceScreens.add(screen1)
                workspaceScreens.add(screen2)
            }
        }

        // sBgLock is held for the whole loop, database writes included.
        synchronized(LauncherModel.sBgLock) {
            for (item in workspaceApps) {
                // An item is skipped when its component's short string is in the OS14 removed-apps
                // setting. Because && binds tighter than ||, each half needs its own type, a
                // non-null component and a match. A null item fails both is-checks and reaches the
                // null check below.
                val moduleInfo = item as ItemInfo?
                if (moduleInfo is ShortcutInfo && moduleInfo.intent.component != null && SettingData.getOS14RemoveAppsComponentName(
                        context
                    )
                        .contains(moduleInfo.intent.component!!.toShortString()) ||
                    moduleInfo is AppInfo && moduleInfo.intent.component != null && SettingData.getOS14RemoveAppsComponentName(
                        context
                    ).contains(moduleInfo.intent.component!!.toShortString())
                ) continue
                if (moduleInfo == null) continue
                if (moduleInfo.title == null) continue
                val title = moduleInfo.title.toString()
                val intent = moduleInfo.getIntent()
                if (LauncherModel.shortcutExists(context, title, intent)) {
                    continue
                }
                if (LauncherAppState.getInstance(context).dynamicGrid == null) continue
                val screen =
                    try {
                        // The search starts from the last screen: with 3 screen ids it starts at
                        // index 2, and an empty list gives 0.
                        if (workspaceScreens.isEmpty()) 0 else workspaceScreens.size - 1
                    } catch (e: Exception) {
                        0
                    }
                // Find appropriate space for the item.
                var coords = LauncherModel.findNextAvailableIconSpace(
                    context,
                    screen,
                    workspaceScreens
                )
                if (coords == null) {
                    val provider = LauncherAppState.getLauncherProvider()
                    // screen is size-1, or 0 for an empty list, so this evaluates to max(1, 0) or
                    // max(1, 1). Either way exactly one screen is added before the retry, so 3
                    // screens become 4. Without a provider nothing is added, and the retry sees
                    // the same list.
                    var additional = Math.max(1, screen + 1 - workspaceScreens.size)
                    if (provider != null) {
                        while (additional > 0) {
                            val newScreenId: Long = provider.generateNewScreenId()
                            workspaceScreens.add(newScreenId)
                            addedShortcutsFinal.add(newScreenId)
                            additional--
                        }
                    }
                    coords = LauncherModel.findNextAvailableIconSpace(
                        context,
                        screen,
                        workspaceScreens
                    )
                }
                // If the retry also finds no cell, run returns at once. Later items are not
                // placed, and the screen-order update and the main-thread binding below are
                // skipped.
                if (coords == null) return
                var moduleInfoOut: ShortcutInfo? = null
                // AppInfo items are wrapped in a new ShortcutInfo before storing. Any other
                // ItemInfo type throws, which also ends run and releases the lock.
                when (moduleInfo) {
                    is ShortcutInfo -> {
                        moduleInfoOut = moduleInfo
                    }
                    is AppInfo -> {
                        moduleInfoOut = ShortcutInfo(moduleInfo)
                    }
                    else -> {
                        throw RuntimeException("Unexpected info type")
                    }
                }
                // Add the item to the db
                LauncherModel.addItemToDatabase(
                    context, moduleInfoOut,
                    -100L,
                    coords.first!!, coords.second!![0], coords.second!![1]
                )
                // Save the ShortcutInfo for binding in the workspace
                priorityWorkspaceApps.add(moduleInfoOut)
            }
        }

        // Screens created above are appended after the stored ones in creation order, skipping ids
        // already present, before the order is saved.
        for (i in workspaceScreens.indices) {
            val id = workspaceScreens[i]
            if (!workspaceScreensListOrdered.contains(id)) {
                workspaceScreensListOrdered.add(id)
            }
        }
        LauncherModel.updateWorkspaceScreenOrder(context, workspaceScreensListOrdered)
        var isPriority = false
        var isAllAppsApps = false
        try {
            isPriority = !priorityWorkspaceApps.isEmpty()
        } catch (e: Exception) {
        }
        try {
            // This is true only for a non-null empty list. A null list throws on !!, the catch
            // leaves the flag false, and the binding is therefore posted.
            isAllAppsApps = allAppsApps!!.isEmpty()
        } catch (e: Exception) {
        }
        // The binding is posted unless nothing was placed and the all-apps list is empty.
        if (isPriority || !isAllAppsApps)
            LauncherModel.runOnMainThread(outerModel, LauncherModel1_1(0, addedShortcutsFinal, this@LauncherModel1, priorityWorkspaceApps))
    }
}
