package com.welrovan.os14.launcher

import android.view.View
import com.welrovan.os14.launcher.dialog.MaterialDialog

/** A launcher dialog's button: mode 1 (cancel) closes the dialog. */
class LauncherDialogListener(private val dialog: MaterialDialog, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
