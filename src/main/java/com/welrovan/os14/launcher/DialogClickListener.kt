package com.welrovan.os14.launcher

import android.app.Activity
import android.app.Dialog
import android.os.Process
import android.view.View

import app.prefs.SharedPrefsManager
import com.welrovan.os14.launcher.dialog.MaterialDialog
import com.umeng.analytics.MobclickAgent

/**
 * Mode 0 flags a failed all-apps load and kills the process. Any other mode finishes
 * LauncherSetting and dismisses the dialog.
 */
internal class DialogClickListener : View.OnClickListener {
    private var mode: Int

    private var activity: Activity? = null

    private var dialog: Any? = null

    constructor(dialog: Any?, mode: Int, activity: Activity?) {
        this.mode = mode
        this.activity = activity
        this.dialog = dialog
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

    companion object {
        protected const val MODE_BLANK_DIALOG: Int = 0
    }
}
