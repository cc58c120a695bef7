/*
 * Scans the children of a workspace container and attaches guide tips to the cell layout. An
 * add-icon tip goes above a shortcut whose intent data has the launcher's scheme and the
 * add_app_icon host. A toolbox tip goes below the item whose title matches a string resource. Each
 * tip view is inflated once and kept on the launcher, added only while it has no parent, and wired
 * to a listener that removes it again.
 */
package com.welrovan.os14.launcher

import android.text.TextUtils
import android.view.LayoutInflater
import java.util.Locale

internal class ShowGuideTipsRunnable(
    val launcher: Launcher,
    private val container: ShortcutAndWidgetContainer?,
    private val addIconTip:Boolean,
    val layoutParent: CellLayout,
    private val toolboxTip:Boolean
) : Runnable {
    override fun run() {
        // container must not be null, or the !! throws before any child is read.
        for (i in 0 until container!!.childCount) {
            val v = container.getChildAt(i)
            val info = v.tag
            // When addIconTip is false, a ShortcutInfo can still reach the toolbox check below.
            if (info is ShortcutInfo && addIconTip) {

                val data = if (info.intent == null) null else info.intent!!.data
                if (data != null) {
                    val host = data.host
                    val schem: String? = data.scheme
                    // Intent data without a host or a scheme is skipped.
                    if (host == null || schem == null) {
                        continue
                    }
                    // Scheme and host are lowercased before comparing, so their case does not
                    // matter.
                    val lowerScheme = schem.lowercase(Locale.getDefault())
                    Launcher.sBackgroundIconBelow
                    if (TextUtils.equals(lowerScheme, "com.welrovan.os14.launcher") && TextUtils.equals(
                            host.lowercase(Locale.getDefault()),
                            "add_app_icon"
                        )
                    ) {
                        if (Launcher.accessAddIconTipView(launcher) == null) {
                            Launcher.accessSetAddIconTipView(launcher, LayoutInflater.from(launcher).inflate(2131558658, null))
                        }
                        Launcher.accessAddIconTipView(launcher).setOnClickListener(MultiActionClickListener(this,0))
                        // Adding only when the view has no parent keeps the same tip view from
                        // being placed twice on later runs.
                        if (Launcher.accessAddIconTipView(launcher).parent == null) {
                            // The tip sits one row above the shortcut and spans 3 by 2 cells; e.g.
                            // a shortcut at (1,3) puts it at (1,2).
                            layoutParent.addViewToCellLayout(Launcher.accessAddIconTipView(launcher), -1, -1,
                                CellLayout.LayoutParams(
                                    info.cellX, info.cellY - 1,
                                    3, 2
                                ), false
                            )
                            // The first_show_add_icon_tip flag is cleared only when the tip is
                            // actually added.
                            Launcher.accessPrefs(launcher)
                                .edit().putBoolean(
                                    "first_show_add_icon_tip" /** 展示 添加图标 提示标签 */,
                                    false
                                ).apply()
                        }
                    }

                }
            } else if (info is ItemInfo && toolboxTip) {
                if (TextUtils.equals(launcher.getResources().getString(2131953824), info.title)) {
                    if (Launcher.accessToolboxTipView(launcher) == null) {
                        Launcher.accessSetToolboxTipView(launcher, LayoutInflater.from(launcher).inflate(2131558659, null)
                        )
                    }
                    // The toolbox item's view is passed as listener, so a tap on the tip acts as a
                    // tap on that item.
                    Launcher.accessToolboxTipView(launcher).setOnClickListener(MultiModeClickListener( owner=this, listener = v,mode=2 ))
                    if (Launcher.accessToolboxTipView(launcher).parent == null) {
                        // The tip is placed two columns left of and one row below the item,
                        // spanning 3 by 1; e.g. an item at (3,2) puts it at (1,3).
                        layoutParent.addViewToCellLayout(Launcher.accessToolboxTipView(launcher), -1, R.id.cell4, CellLayout.LayoutParams(
                            info.cellX - 2,
                            info.cellY + 1, 3, 1), false)
                    }
                }
            }
        }
    }
}
