/*
 * Click handler that dismisses a dialog, either as a view click on the MaterialDialog it holds or
 * as a dialog button listener. The mode fixed at construction picks a branch, but every branch
 * ends in a dismiss.
 */
package com.welrovan.os14.launcher

import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.preference.CheckBoxPreference
import android.view.View
import com.welrovan.os14.launcher.dialog.MaterialDialog
import com.welrovan.os14.launcher.setting.sub.IconListPreference

class DismissDialogClickListener : View.OnClickListener, DialogInterface.OnClickListener {
    val mDialog: MaterialDialog?
    val mode: Int

    constructor(mDialog: MaterialDialog, mode: Int) {
        this.mDialog = mDialog
        this.mode = mode
    }

    /**
     * This constructor leaves mDialog null, so instances built with it suit only the
     * DialogInterface callback; a view click would throw on the !!.
     */
    constructor(i: Int) {
        this.mDialog = null
        this.mode = i
    }

    override fun onClick(v: View?) {
        when (mode){
            0-> {
                mDialog!!.dismiss()
            }
            1-> {
                mDialog!!.dismiss()
            }
            else -> mDialog!!.dismiss()
        }
    }

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // The dialog passed in is dismissed rather than mDialog, so this path works for instances
        // from either constructor.
        when (mode) {
            0 -> {
                val sBackgroundIconBelow: BitmapDrawable? = Launcher.sBackgroundIconBelow
                dialogInterface.dismiss()
            }
            1 -> {
                val checkBoxPreference: CheckBoxPreference? = LauncherSetting.mMissedCallCount
                dialogInterface.dismiss()
            }
            2 -> {
                val i2 = IconListPreference.sDefaultIndex
                dialogInterface.dismiss()
            }
            3 -> dialogInterface.dismiss()
            else -> dialogInterface.dismiss()
        }
    }
}
