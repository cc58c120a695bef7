/*
 * Comparator with two behaviors chosen by mode, both sorting by a normalized label. A label is the
 * trimmed title; when its first character is not an ASCII letter, it is replaced by
 * WordLocaleUtils.getFirstLetter of the label, otherwise it is kept as is. Mode 0 compares
 * ItemInfo labels with the Collator passed in. Any other mode expects that argument to be an
 * ABCChoseAppsActivity, puts the apps it has selected ahead of the rest, and then compares labels
 * with the default-locale collator. Equal labels fall back to component name order.
 */
package com.welrovan.os14.launcher

import com.welrovan.os14.launcher.util.WordLocaleUtils
import java.text.Collator
import java.util.Comparator

internal class LauncherModel18 : Comparator<Any?> {
    private var mode: Int = 0
    /**
     * This holds a Collator in mode 0 but an ABCChoseAppsActivity in other modes, so it must match
     * the cast used in compare.
     */
    private var collator: Any? = null

    constructor(collator: Any?, mode: Int) : super() {
        this.mode = mode
        this.collator = collator
    }

    override fun compare(o1: Any?, o2: Any?): Int {
        when (mode) {
            0 -> {
                val appInfo1 = o1 as ItemInfo
                val appInfo2 = o2 as ItemInfo
                var lable1 = appInfo1.title?.toString()?.trim() ?: ""
                // For example, "Maps" stays unchanged, while a label starting with a digit or a
                // non-Latin character is passed to getFirstLetter. An empty or null title becomes
                // "".
                lable1 = if (lable1.length == 0) "" else if (!lable1.substring(0, 1).matches(Regex("[a-zA-Z]+"))) WordLocaleUtils.getIntance().getFirstLetter(lable1) else lable1
                var lable2 = appInfo2.title?.toString()?.trim() ?: ""
                lable2 = if (lable2.length == 0) "" else if (!lable2.substring(0, 1).matches(Regex("[a-zA-Z]+"))) WordLocaleUtils.getIntance().getFirstLetter(lable2) else lable2
                val labelCC = (collator as Collator).compare(lable1, lable2)
                // Ties on label are broken by component name, so items with equal labels still get
                // a fixed order.
                return if (labelCC == 0) appInfo1.componentName.compareTo(appInfo2.componentName) else labelCC
            }
            else -> {
                var appInfo1 = o1 as AppInfo?
                var appInfo2 = o2 as AppInfo?
                if (appInfo1 == null || appInfo2 == null) {
                    // A null on either side makes the pair compare as equal.
                    return 0
                }
                // A new default-locale collator is created on every call.
                val chineseCollator: Collator = Collator.getInstance()
                val activity = collator as ABCChoseAppsActivity
                var app1selected = false
                var app2selected = false
                lateinit var lable1: String
                lateinit var lable2: String
                var labelCC: Int = 0
                val mSelectApps = activity.mSelectApps
                // A non-empty mSelectApps decides selection. Only when it is null or empty is
                // mSelectAppsWithUser checked through indexOfApp. If both are empty, no app counts
                // as selected and the order is by label alone.
                if (mSelectApps != null && mSelectApps.size > 0) {
                    app1selected = activity.mSelectApps.indexOf(appInfo1.componentName) > -1
                    app2selected = activity.mSelectApps.indexOf(appInfo2.componentName) > -1
                } else {
                    val mSelectAppsWithUser = activity.mSelectAppsWithUser
                    if (mSelectAppsWithUser != null && mSelectAppsWithUser.isNotEmpty()) {
                        app1selected = ABCChoseAppsActivity.indexOfApp(activity.mSelectAppsWithUser, appInfo1.componentName) > -1
                        app2selected = ABCChoseAppsActivity.indexOfApp(activity.mSelectAppsWithUser, appInfo2.componentName) > -1
                    }
                }
                lable1 =
                    if (appInfo1.title != null) (appInfo1.title!!.toString().trim()) else ""
                lable1 =
                    if (lable1.length == 0) "" else if (!lable1.substring(
                            0,
                            1
                        ).matches(Regex("[a-zA-Z]+"))
                    ) WordLocaleUtils.getIntance()
                        .getFirstLetter(lable1) else lable1
                lable2 =
                    if (appInfo2.title != null) (appInfo2.title!!.toString().trim()) else ""
                lable2 =
                    if (lable2.length == 0) "" else if (!lable2.substring(
                            0,
                            1
                        ).matches(Regex("[a-zA-Z]+"))
                    ) WordLocaleUtils.getIntance()
                        .getFirstLetter(lable2) else lable2
                // Selected apps come before unselected ones: selected against unselected gives -1,
                // and the reverse gives 1. Two selected or two unselected apps fall through to the
                // label comparison.
                return if (app1selected && !app2selected) -1
                else if (!app1selected && app2selected) 1
                else {
                    labelCC = chineseCollator.compare(lable1, lable2)
                    if (labelCC == 0) appInfo1.componentName.compareTo(appInfo2.componentName) else labelCC
                }
            }
        }
    }
}
