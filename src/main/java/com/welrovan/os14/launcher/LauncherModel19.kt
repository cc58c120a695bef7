/*
 * Orders ItemInfo items by firstInstallTime descending, so the most recently installed come first;
 * equal times compare as 0.
 */
package com.welrovan.os14.launcher

import java.util.Comparator

/**
 * 组件比较器.
 */
internal class LauncherModel19 : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val applicationInfo1 = o1 as ItemInfo
        val applicationInfo2 = o2 as ItemInfo
        val m1: Long = applicationInfo1.firstInstallTime
        val m2: Long = applicationInfo2.firstInstallTime
        return if (m1 < m2) 1
        else if (m1 > m2) -1
        else 0
    }
}
