/*
 * Runnable that does one of three jobs chosen by mode, with its three untyped fields holding
 * different objects for each job. Mode 1, set by the three-argument constructor, removes a
 * shortcut from a library folder, drops the folder when it becomes empty, broadcasts a refresh and
 * deletes the shortcut from the database. Mode 0, posted by LauncherModel1 to the main thread,
 * binds newly placed items through that task's callbacks. Any other mode writes a price string
 * into one label of a PrimeSubsectionActivity, chosen by a product id string.
 */
package com.welrovan.os14.launcher

import android.content.Context
import android.content.Intent
import java.io.Serializable
import java.util.ArrayList
import java.util.Objects

internal class LauncherModel1_1 : Runnable {
    private val addedShortcutsFinal: Any?
    val mode: Int
    private val outer: Any?
    private val addedWorkspaceScreensFinal: Any?

    constructor(
        modelReplace: Int,
        serializable: Serializable?,
        launcherModelReplace: Any?,
        launcherModelReplace2: Any?
    ) {
        // Field roles depend on the caller. From LauncherModel1, outer is that task,
        // addedShortcutsFinal is the list of placed items, and addedWorkspaceScreensFinal is the
        // list of new screen ids.
        mode = modelReplace
        outer = launcherModelReplace
        addedShortcutsFinal = launcherModelReplace2
        addedWorkspaceScreensFinal = serializable
    }

    constructor(
        removeAboutApps: FolderInfo?,
        shortcuts: ShortcutInfo?,
        allAppsApps: Context?
    ) {
        mode = 1
        outer = allAppsApps
        addedShortcutsFinal = removeAboutApps
        addedWorkspaceScreensFinal = shortcuts
    }

    override fun run() {
        when (mode) {
            1 -> {
                val context = outer as Context?
                val si = addedWorkspaceScreensFinal as ShortcutInfo?
                val removeAboutApps = addedShortcutsFinal as FolderInfo?

                // remove icon from folder
                if (removeAboutApps != null) {
                    // Removal happens before the emptiness check, so removing the last shortcut
                    // makes the folder count as empty.
                    removeAboutApps.remove(si, false)
                    Objects.toString(si!!.title)
                    Objects.toString(removeAboutApps.title)
                    // An emptied folder is removed from sAppLibraryFolders, and its contents are
                    // deleted from the database.
                    if (removeAboutApps.contents.size < 1) {
                        LauncherModel.sAppLibraryFolders.remove(removeAboutApps.id)
                        LauncherModel.deleteFolderContentsFromDatabase(context!!, removeAboutApps)
                    }
                    // The refresh broadcast is limited to this app's own package and is sent
                    // whether or not the folder was dropped.
                    val intent = Intent("action_refresh_library").setPackage(context!!.packageName)
                    context.sendBroadcast(intent)
                }

                // The shortcut row is deleted even when no folder was given. context and si must
                // be non-null by this point, or !! throws.
                LauncherModel.deleteItemFromDatabase(context!!, si)
                Objects.toString(si!!.title)
            }
            0 -> {
                run {
                    val appsCallbacks = addedWorkspaceScreensFinal as ArrayList<Long>?
                    val outerRunnable = outer as LauncherModel1
                    val mCallbacksOld =
                        if (LauncherModel.getCallbacksRef(outerRunnable.outerModel) != null)
                            LauncherModel.getCallbacksRef(outerRunnable.outerModel)!!.get() as LauncherModel.Callbacks?
                        else null
                    // Binding happens only if the callbacks captured by the LauncherModel1 task
                    // are still the model's current ones. If they were replaced or the reference
                    // was cleared, the results are dropped.
                    if (outerRunnable.callbacks === mCallbacksOld && mCallbacksOld != null) {
                        val addNotAnimated = ArrayList<ItemInfo>()
                        val addAnimated = ArrayList<ItemInfo>()
                        // With an empty list, both groups stay empty, but bindAppsAdded is still
                        // called with the new screen ids.
                        val newApps = addedShortcutsFinal as ArrayList<*>
                        // Items on the same screen as the last added item are bound with animation
                        if (!newApps.isEmpty()) {
                            val addAnimatedScreenId =
                                (androidx.constraintlayout.core.a_2.g(1, newApps) as ItemInfo).screenId
                            for (item in newApps) {
                                val addAnimatedApp = item as ItemInfo
                                // Items on screens 5, 5 and 6, with a reference screen of 5, split
                                // into two animated and one non-animated.
                                if (addAnimatedApp.screenId == addAnimatedScreenId) {
                                    addAnimated.add(addAnimatedApp)
                                } else {
                                    addNotAnimated.add(addAnimatedApp)
                                }
                            }
                        }
                        (outerRunnable.callbacks as Launcher).bindAppsAdded(
                            appsCallbacks,
                            addNotAnimated,
                            addAnimated,
                            outerRunnable.allAppsApps as ArrayList<AppInfo>?
                        )
                    }
                }
            }
            else -> {
                run {
                    val os14CustomInfo =
                        addedShortcutsFinal as com.android.billingclient.api.r_2?
                    val price = addedWorkspaceScreensFinal as String?
                    val activity: PrimeSubsectionActivity = outer as PrimeSubsectionActivity
                    run {
                        // The id string picks the single label that gets the price plus a suffix.
                        // An id matching none of the four strings leaves every label unchanged,
                        // and a null os14CustomInfo throws on !!.
                        val id = os14CustomInfo!!.a()
                        when (id) {
                            "os14_prime_all" -> {
                                with(activity.activityPrimeSubSectionBinding.primeSubAll) {
                                    this.primeSubAll.text =
                                        "$price  VIP forever"
                                }
                            }
                            "os14_prime_remove_ad" -> {
                                with(activity.activityPrimeSubSectionBinding.primeSubRemoveAd) {
                                    this.primeSubRemoveAd.text =
                                        "$price  Remove AD forever"
                                }
                            }
                            "os14_prime_theme_wp" -> {
                                with(activity.activityPrimeSubSectionBinding.primeSubUnlockTheme) {
                                    this.primeSubUnlockTheme.text =
                                        "$price  Themes & Live WP"
                                }
                            }
                            "os14_prime_settings" -> {
                                with(activity.activityPrimeSubSectionBinding.primeSubUnlockFeature) {
                                    this.primeSubUnlockFeature.text =
                                        "$price  Unlock pro settings"
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
