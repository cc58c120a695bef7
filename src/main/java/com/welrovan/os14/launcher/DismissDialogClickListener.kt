package com.welrovan.os14.launcher

import android.view.View
import com.welrovan.os14.launcher.dialog.MaterialDialog

internal class DismissDialogClickListener(val mDialog: MaterialDialog, val mode:Int) : View.OnClickListener {
    /**
     * Every mode dismisses the dialog, so mode does not change the outcome.
     */
    override fun onClick(v: View?) {
        when (mode){
            0-> {
                mDialog.dismiss()
            }
            1-> {
                mDialog.dismiss()
            }
            else -> mDialog.dismiss()
        }
    }
}
