/*
 * Color picker callback whose onColorSelected does nothing, so colors selected through it have no
 * effect.
 */
package com.welrovan.os14.launcher

import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment

internal class EmptyColorPickerHubCallback : ColorIconEditBottomDialogFragment.ColorPickerHubCallback {
    public override fun onColorSelected(color: Int) {
    }
}
