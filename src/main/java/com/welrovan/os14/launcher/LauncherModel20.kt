/*
 * Comparator whose mode picks both the expected argument type and the sort key. Mode 0 orders
 * ItemInfo by firstInstallTime ascending, oldest first. Mode 1 orders FolderInfo by trimmed title,
 * and mode 2 orders map entries by the trimmed title of their FolderInfo value, both using a
 * default-locale collator. Any other mode orders ShortcutInfo by firstInstallTime descending, and
 * arguments of the wrong type throw ClassCastException.
 */
package com.welrovan.os14.launcher

import java.text.Collator
import java.util.Comparator

/**
 * 组件比较器.
 */
internal class LauncherModel20 : Comparator<Any?> {
    private var mode: Int = 0

    constructor(mode: Int) : super() {
        this.mode = mode
    }

    override fun compare(o1: Any?, o2: Any?): Int {
        when (mode) {
            0 -> {
                val applicationInfo1 = o1 as ItemInfo
                val applicationInfo2 = o2 as ItemInfo
                val m1: Long = applicationInfo1.firstInstallTime
                val m2: Long = applicationInfo2.firstInstallTime

                // Install times of 100 and 200 give -1, so 100 sorts first.
                return if (m1 > m2) 1
                else if (m1 < m2) -1
                else 0
            }
            1 -> {
                val applicationInfo1 = o1 as FolderInfo
                val applicationInfo2 = o2 as FolderInfo
                val chineseCollator: Collator = Collator.getInstance()
                return chineseCollator.compare(applicationInfo1.title.toString().trim(), applicationInfo2.title.toString().trim())
            }
            2 -> {
                val entry1 = o1 as Map.Entry<*, *>
                val entry2 = o2 as Map.Entry<*, *>
                val chineseCollator: Collator = Collator.getInstance()
                return chineseCollator.compare((entry1.value as FolderInfo).title.toString().trim(), (entry2.value as FolderInfo).title.toString().trim())
            }
            else -> {
                val applicationInfo1 = o1 as ShortcutInfo
                val applicationInfo2 = o2 as ShortcutInfo
                val m1: Long = applicationInfo1.firstInstallTime
                val m2: Long = applicationInfo2.firstInstallTime

                // Reversed here: 100 against 200 gives 1, which puts the newer 200 first.
                return if (m1 > m2) -1
                else if (m1 < m2) 1
                else 0
            }
        }
    }
}
