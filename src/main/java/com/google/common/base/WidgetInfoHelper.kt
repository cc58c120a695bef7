package com.google.common.base

import com.welrovan.os14.launcher.ItemInfo
import com.welrovan.os14.launcher.LauncherAppWidgetInfo

/** Builds the built-in widget picker list one entry after the other. */
object WidgetInfoHelper {
    /** Adds the finished entry to the list and starts the next one, built-in widget id of the given item type. */
    @JvmStatic
    fun addWidget(list: ArrayList<ItemInfo>, done: LauncherAppWidgetInfo, nextId: Int, itemType: Int): LauncherAppWidgetInfo {
        list.add(done)
        return LauncherAppWidgetInfo(nextId, itemType)
    }
}
