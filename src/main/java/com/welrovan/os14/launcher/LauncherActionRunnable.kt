/*
 * Performs one deferred launcher step, chosen by type. The steps are starting the current state
 * animation, detaching a view, pruning uninstalled apps from the system folder, or running a
 * runnable and then enabling free scroll. The primary constructor parameters are not properties,
 * so init copies them into untyped fields that run() casts according to type.
 */
package com.welrovan.os14.launcher

import android.animation.AnimatorSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import java.util.ArrayList

/**
 * Runnable that performs one of several launcher actions, chosen by its type.
 */
internal class LauncherActionRunnable(
        target: KeyEvent.Callback?,
        action: Any?,
        type: Int
) : Runnable {
    companion object {
        internal const val TYPE_RUN_ACTION = 0
        internal const val TYPE_REMOVE_VIEW_ACTION = 1
        internal const val TYPE_UNINSTALL_PORTAL_FOLDER_ACTION = 2
        internal const val TYPE_UNKNOWN_ACTION = 3
    }

    /**
     * Read from outside this class. In the uninstall case it is also the Launcher that the
     * follow-up ClingActionRunnable receives through this.
     */
    internal var target: Any? = null
    private var action: Any? = null
    private var type = TYPE_RUN_ACTION

    init {
        this.type = type
        this.target = target
        this.action = action
    }

    /**
     * The arguments are reordered: fromView becomes target and toView becomes action, so run()
     * removes fromView from toView.
     */
    constructor(toView: ViewGroup?, fromView: View) : this(fromView, toView, TYPE_REMOVE_VIEW_ACTION)

    override fun run() {
        when (type) {
            TYPE_RUN_ACTION -> {
                val launcher = target as Launcher
                // The animation starts only if the launcher's current state animation is still the
                // one captured here and is not null. A newer transition that replaced it is left
                // alone.
                if (Launcher.getStateAnimation(launcher) === action as AnimatorSet? && Launcher.getStateAnimation(launcher) != null) {
                    Launcher.getStateAnimation(launcher)!!.start()
                }
            }
            TYPE_REMOVE_VIEW_ACTION -> {
                (action as ViewGroup).removeView(target as View)
            }
            TYPE_UNINSTALL_PORTAL_FOLDER_ACTION -> {
                val launcher = target as Launcher
                val sysFolder = launcher.mWorkspace.getFolderIconForId(LauncherProvider.S_SYSTEM_FOLDER_ID.toInt())
                val folderInfo = sysFolder?.mInfo

                if (folderInfo != null) {
                    //uninstall
                    run {
                        // action is the list of shortcuts to remove. Each shortcut is matched
                        // against folder contents by comparing intent strings.
                        val uninstallApps = action as ArrayList<ShortcutInfo>
                        var i = 0
                        while (i < uninstallApps.size) {
                            val uninstallInfo = uninstallApps[i]
                            if (uninstallInfo.intent != null) {
                                var j = 0
                                while (j < folderInfo.contents.size) {

                                    val info = folderInfo.contents[j]
                                    if (info.intent != null
                                        && info.intent!!.toString() == uninstallInfo.intent!!.toString()) {
                                        sysFolder.mInfo.remove(info, false)
                                        // Only the first match is removed per uninstalled app, so
                                        // duplicates in the folder need repeated entries in the
                                        // list.
                                        break
                                    }

                                    j++
                                }

                            }
                            i++
                        }
                    }
                }

                // The follow-up runnable is posted whether or not the system folder was found.
                Launcher.postRunnable(launcher, ClingActionRunnable(this, 4))
            }
            else -> {
                (action as Runnable).run()
                (target as PagedView).enableFreeScroll()
            }
        }
    }
}
