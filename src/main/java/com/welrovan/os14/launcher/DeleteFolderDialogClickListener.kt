/*
 * Dialog button handler that deletes the launcher's folder, closes the folder view and then
 * dismisses the dialog; di must not be null.
 */
package com.welrovan.os14.launcher

import android.content.DialogInterface

internal class DeleteFolderDialogClickListener(private val launcher: Launcher) :DialogInterface.OnClickListener{
    override fun onClick(di: DialogInterface?, pos: Int) {
        Launcher.accessDeleteFolder(launcher)
        launcher.closeFolder()
        di!!.dismiss()
    }

}
