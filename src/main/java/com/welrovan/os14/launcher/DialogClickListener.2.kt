package com.welrovan.os14.launcher

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.welrovan.os14.launcher.setting.pref.DesktopPrefActivity
import common.ListUtils
import app.studio.ui.EditorOptionsFragment

/**
 * Each mode expects specific target and extra types; a mismatched pair throws ClassCastException
 * on click.
 */
class DialogClickListener(
    val mode: Int,
    val target: Any,
    val extra: Any
) : DialogInterface.OnClickListener {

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
}
