/*
 * Handles clicks for several unrelated launcher views, picking the action by mode. The actions are
 * detaching a setting guide, toggling the drawer search bar, dismissing the hide-app notice,
 * flagging a blank drawer and killing the process, or starting the rate flow. target and dialog
 * are stored untyped and cast only on click, so the constructor arguments must match the mode or
 * the click throws.
 */
package com.welrovan.os14.launcher

import android.content.Context
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView

import app.prefs.SharedPrefsManager
import com.welrovan.os14.launcher.dialog.MaterialDialog
import com.welrovan.os14.launcher.setting.data.SettingData
import com.umeng.analytics.MobclickAgent

internal class ClickActionListener : View.OnClickListener {
    private var mode: Int

    // 0: blank drawer dialog
    // 1: search,
    // 2: HideAppNotice
    // 3: CenterSettingGuide
    // other: rate dialog
    private var target: Any? = null

    /**
     * Per mode this holds a MaterialDialog (mode 0 and the rate mode), the search ImageView (1),
     * the don't-show-again CheckBox (2) or the parent ViewGroup of the guide (3).
     */
    private var dialog: Any? = null

    constructor(mode: Int, target: Any?, dialog: Any?) {
        this.mode = mode
        this.target = target
        this.dialog = dialog
    }

    /**
     * Binds mode 3, so a click removes the guide from settingGuide.
     */
    constructor(settingGuide: ViewGroup, guide: CenterSettingGuide) {
        mode = MODE_SETTING_GUIDE
        target = guide
        dialog = settingGuide
    }


    override fun onClick(v: View) {
        when (mode) {
            MODE_SETTING_GUIDE -> {
                val child = dialog as ViewGroup
                child.removeView(target as CenterSettingGuide)
                return
            }
            MODE_SEARCH -> {
                val tab = target as AppsCustomizeTabHost
                // Nothing happens when the tab host has no search bar yet.
                if (AppsCustomizeTabHost.getSearchBar(tab) != null) {
                    val isQuickKeyboard =
                        SettingData.getQuickKeyboard(tab.context)
                    val searchBtn = dialog as ImageView
                    // The quick-keyboard setting decides the toggle direction: when it is on, the
                    // click exits search; otherwise it enters search.
                    if (isQuickKeyboard) { //close
                        AppsCustomizeTabHost.getSearchBar(tab).exitSearch()

                        // The night search icon is used when drawer night mode is on or the drawer
                        // background style is "Light". Otherwise the light icon is used.
                        if (Launcher.DRAWER_NIGHT_MODE || TextUtils.equals(
                                "Light",
                                SettingData.getDrawerBgColorStyle(AppsCustomizeTabHost.getLauncher(tab))
                            )
                        ) {
                            searchBtn.setImageResource(R.drawable.appstab_search_night)
                        } else {
                            searchBtn.setImageResource(R.drawable.appstab_search_light)
                        }
                    } else { //open
                        searchBtn.setImageResource(R.drawable.searchbox_switch_normal_holo)
                        // The icon is swapped to the active state before entering search with
                        // argument 0.
                        AppsCustomizeTabHost.getSearchBar(tab).enterSearch(0)
                    }
                }
            }
            MODE_HIDE_APP_NOTICE -> {
                val mLauncher = target as Launcher?
                if (Launcher.getDragLayer(mLauncher) != null) {
                    Launcher.getDragLayer(mLauncher)!!.removeView(mLauncher!!.hideAppNotice)
                    mLauncher.hideAppNotice = null
                }
                val mDontShowAgain = dialog as CheckBox
                // Checking the box stores false, so the notice is not shown again.
                if (mDontShowAgain.isChecked()) {
                    SettingData.setIsShowHideAppNotice(mLauncher, false)
                }
            }
            MODE_BLANK_DIALOG -> {
                val mLauncher = target as Launcher?
                SharedPrefsManager.getInstance(mLauncher).markAndPutBoolean(
                    SharedPrefsManager.getPreferencesName(mLauncher),
                    "drawer_open_blank",
                    true
                )
                // The analytics agent is told of the kill before the process ends itself through
                // its own pid.
                MobclickAgent.onKillProcess(mLauncher!!.applicationContext)
                Process.killProcess(Process.myPid())
                (dialog as MaterialDialog).dismiss()
            }
            else -> {
                // Any mode outside 0–3 treats target as a Context for the rate flow.
                val mLauncher = target as Context?
                LauncherSetting.rate(mLauncher)
                (dialog as MaterialDialog).dismiss()
            }
        }
    }

    companion object {
        protected const val MODE_BLANK_DIALOG: Int = 0

        protected const val MODE_SEARCH: Int = 1

        protected const val MODE_HIDE_APP_NOTICE: Int = 2

        protected const val MODE_SETTING_GUIDE: Int = 3
    }
}
