/*
 * Filters launcher items by package. filterItem accepts a component when its package name is in
 * apps and adds it to componentNames, so after a model pass componentNames holds the accepted
 * components.
 */
package com.welrovan.os14.launcher

import android.content.ComponentName

// Collects the components whose package is in apps; the other constructor holds a launcher and its dialog.
internal class PackageItemInfoFilter : SetDefaultLauncherDialog.OnGoButtonOnclickListener,
    LauncherModel.ItemInfoFilter {

    var apps:Any
    var componentNames:Any


    constructor(launcher: Launcher, dialog: SetDefaultLauncherDialog) {
        this.componentNames = launcher
        this.apps = dialog
    }

    constructor(apps: HashSet<String>, componentNames: HashSet<ComponentName>) {
        this.apps = apps
        this.componentNames = componentNames
    }

    override fun filterItem(fInfo: FolderInfo?, info: ItemInfo?, cn: ComponentName): Boolean {
        val packageName = cn.packageName
        // Matching uses the package name alone, so any component of a listed package passes; e.g.
        // with apps {"a.b"}, both a.b/.Main and a.b/.Other return true and are added, and repeats
        // collapse in the set.
        if ((apps as HashSet<*>).contains(packageName)) {
            @Suppress("UNCHECKED_CAST")
            (componentNames as HashSet<ComponentName>).add(cn)
            return true
        }
        return false
    }
}
