package com.welrovan.os14.launcher

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Process
import android.view.View

import app.prefs.SharedPrefsManager
import com.welrovan.os14.launcher.dialog.MaterialDialog
import com.welrovan.os14.launcher.setting.pref.DesktopPrefActivity
import com.umeng.analytics.MobclickAgent
import common.ListUtils
import app.studio.ui.EditorOptionsFragment

/**
 * As a view click listener: mode 0 flags a failed all-apps load and kills the process. Any other mode finishes
 * LauncherSetting and dismisses the dialog.
 * As a dialog click listener, each mode expects specific target and extra types; a mismatched pair throws
 * ClassCastException on click.
 */
class DialogClickListener : View.OnClickListener, DialogInterface.OnClickListener {
    private var mode: Int

    private var activity: Activity? = null

    private var dialog: Any? = null

    private var target: Any? = null

    private var extra: Any? = null

    constructor(dialog: Any?, mode: Int, activity: Activity?) {
        this.mode = mode
        this.activity = activity
        this.dialog = dialog
    }

    constructor(mode: Int, target: Any, extra: Any) {
        this.mode = mode
        this.target = target
        this.extra = extra
    }

    override fun onClick(v: View) {
        when (mode) {
            MODE_BLANK_DIALOG -> {
                val mLauncher = activity as Launcher?
                SharedPrefsManager.getInstance(mLauncher).markAndPutBoolean(
                    SharedPrefsManager.getPreferencesName(mLauncher),
                    "load_allApps_fail",
                    true
                )
                // The flag and analytics call come before killProcess ends this process.
                MobclickAgent.onKillProcess(mLauncher!!.applicationContext)
                Process.killProcess(Process.myPid())
                (dialog as MaterialDialog).dismiss()
            }
            else -> {
                val launcher = activity

                // Finishes only while a LauncherSetting instance exists; activity must then be a
                // LauncherSetting. The dialog is dismissed either way.
                if (LauncherSetting.getInstance() != null) {
                    (launcher as LauncherSetting?)!!.finish()
                }
                (dialog as Dialog).dismiss()
            }
        }
    }

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which  The button that was clicked (e.g.
     * [DialogInterface.BUTTON1]) or the position
     * of the item clicked.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> ABCDrawerPrefActivity.handleDialogClick(target as ABCDrawerPrefActivity, extra as Activity, dialog)
            1 -> LauncherSetting.runRestartActivity(target as LauncherSetting, extra as Activity, dialog)
            2 -> {
                val fragment = target as EditorOptionsFragment
                val modes = extra as IntArray
                // which is used as an index into modes, so the array must line up with the
                // dialog's items.
                fragment.iconConfig!!.logo.mode = modes[which]
                dialog.dismiss()
                val context: Context = fragment.requireContext()
                ListUtils.notifyConfigChanged(context)
            }
            else -> DesktopPrefActivity.applyTextSize(target as DesktopPrefActivity, extra as Activity, dialog)
        }
    }

    companion object {
        protected const val MODE_BLANK_DIALOG: Int = 0
    }
}
