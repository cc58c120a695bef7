package androidx.savedstate

import app.studio.ui.ColorEditBottomSheet
import util.ListUtils

/** Colour picked callbacks; 2: the colour sheet shows the changed colour and the preview follows. */
class a_2(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                val sheet = target as ColorEditBottomSheet
                sheet.bindColorViews()
                ListUtils.saveConfig(sheet.requireContext())
            }
        }
    }
}
