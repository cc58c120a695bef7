/*
 * Single callback object serving several interfaces, each casting owner to the type it needs. The
 * drawer callback toggles the app sort between 0 and 5 and updates the color-sort icon, mode and
 * content inset. The filter matches one ComponentName, and the ripple callback opens launcher
 * search. The preference callback shows the current theme's icon beside the theme preference.
 */
package com.welrovan.os14.launcher

import listeners.OnCompleteListener
import android.content.ComponentName
import android.content.pm.PackageManager
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.welrovan.theme.store.RippleView
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.launcher.setting.sub.CustomPreference
import com.welrovan.os14.launcher.util.UIUtil
import tasks.Task

// The owner's type depends on the callback this instance serves.
internal class SharedCallbacks(private val owner: Any) : OnCompleteListener,
    CryptoObjectCreator.ICryptoObjectCreateListener, ParallelSpaceTipsDialog.OnGoButtonOnclickListener, Task,
    LauncherModel.ItemInfoFilter, CustomPreference.OnPreferenceVisibleListener {

    override fun onComplete() {
        val mAppsCustomizeTabHost = owner as AppsCustomizeTabHost
        val mSortNew = SettingData.getAppsSort(mAppsCustomizeTabHost.context)
        // sortNew is true when the stored sort is not 5, meaning this click switches to 5; e.g.
        // stored 0 writes 5, and stored 5 writes 0.
        var sortNew = mSortNew != 5
        SettingData.setAppsSort(
            AppsCustomizeTabHost.getLauncher(mAppsCustomizeTabHost),
            if (!sortNew) 0 else 5
        )
        // Sort 5 clears the icon's color filter; sort 0 tints it with the theme color.
        if (sortNew) {
            mAppsCustomizeTabHost.mColorSortView.clearColorFilter()
        }else{
            UIUtil.updateViewThemeColor(
                AppsCustomizeTabHost.getLauncher(mAppsCustomizeTabHost),
                mAppsCustomizeTabHost.mColorSortView
            )
        }
        mAppsCustomizeTabHost.mColorSortView.setImageResource(
            if(!sortNew) 2131231845 else 2131231844
        )
        // Color-sort mode turns on only for sort 5 with a launcher model that is neither plugin
        // string. From here on, sortNew means the drawer orientation had to be forced to N Style.
        if(sortNew&& SettingData.getLauncherModel(
                mAppsCustomizeTabHost.context
            ) != "com.welrovan.os14.launcher.s10.plugin" && SettingData.getLauncherModel(
                mAppsCustomizeTabHost.context
            ) != "com.welrovan.os14.launcher.os.plugin") {
            val orientation = SettingData.getDrawerOrientation(
                AppsCustomizeTabHost.getLauncher(
                    mAppsCustomizeTabHost
                )
            )
            // Any orientation other than N Style or Horizontal is replaced by N Style.
            if ("N Style" != orientation && "Horizontal" != orientation) {
                SettingData.setDrawerOrientation(
                    AppsCustomizeTabHost.getLauncher(mAppsCustomizeTabHost),
                    "N Style"
                )
                sortNew = true
            } else {
                sortNew = false
            }
            AppsCustomizeTabHost.setColorSortMode(mAppsCustomizeTabHost, true)
        }else{
            AppsCustomizeTabHost.setColorSortMode(mAppsCustomizeTabHost, false)
            sortNew = false
        }

        // The inset is recomputed only when both the nav bar and the apps content view exist.
        if (mAppsCustomizeTabHost.mNavBar != null && AppsCustomizeTabHost.getAppsContentView(mAppsCustomizeTabHost) != null) {

            val lp =
                mAppsCustomizeTabHost.mNavBar.layoutParams as FrameLayout.LayoutParams
            val r = mAppsCustomizeTabHost.context.resources
            val resources = r
            val metrics = resources.displayMetrics
            var paddingBottom = DynamicGrid.pxFromDp(0f, metrics)
            // 50dp extra is added when the orientation was just forced, or when the new sort is 5
            // and the orientation is N Style. The setColorSortMode calls here override the one
            // above; e.g. a switch to sort 5 under a plugin model with N Style first turns the
            // mode off, then back on with the extra 50dp.
            if (sortNew) {
                paddingBottom = DynamicGrid.pxFromDp(50f, metrics)
                AppsCustomizeTabHost.setColorSortMode(mAppsCustomizeTabHost, true)
            }else if(mSortNew != 5 && SettingData.getDrawerOrientation(mAppsCustomizeTabHost.context) == "N Style"){
                paddingBottom = DynamicGrid.pxFromDp(50f, metrics)
                AppsCustomizeTabHost.setColorSortMode(mAppsCustomizeTabHost, true)
            }else{
                AppsCustomizeTabHost.setColorSortMode(mAppsCustomizeTabHost, false)
            }
            // The inset is the nav bar's height plus the extra padding; e.g. a 150px bar gives
            // 150, or 150 plus pxFromDp(50).
            AppsCustomizeTabHost.getAppsContentView(mAppsCustomizeTabHost)
                .setInsert(lp.height + paddingBottom)

        }
    }

    override fun filterItem(fInfo: FolderInfo?, info: ItemInfo?, cn: ComponentName) : Boolean{
        var ret = false
        // Accepts only a component equal to owner, which must be a ComponentName for this
        // callback.
        if (cn == owner as ComponentName) {
            ret = true
        }
        return ret
    }

    override fun onComplete(v: RippleView) {
        (owner as Launcher).onSearchRequested()
    }

    override fun onPreferenceVisible() {
        val setting = owner as LauncherSetting
        val hole = ImageView(setting)
        val themePackageName: String = SettingData.getThemePackageName(setting)
        try {
            // The built-in theme names use a fixed image resource, and any other name is looked up
            // as an installed package so its app icon can be shown.
            if (TextUtils.equals(themePackageName, "com.welrovan.os14.launcher.androidL") || TextUtils.equals(
                    themePackageName,
                    "native"
                ) || TextUtils.equals(
                    themePackageName,
                    "com.welrovan.os14.launcher.colortheme"
                ) || TextUtils.equals(themePackageName, "com.welrovan.os14.launcher")
            ) {
                hole.setImageResource(2131755010)
            } else {
                val pm: PackageManager = setting.getPackageManager()
                hole.setImageDrawable(pm.getApplicationIcon(themePackageName))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // If the theme package is not installed, hole keeps no image but is still set as the
            // widget layout below.
            e.printStackTrace()
        }
        LauncherSetting.getThemePreference(setting).setWidgetLayout(hole)
    }
}
