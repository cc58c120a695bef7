package callbacks

import android.graphics.Color
import app.studio.ui.ColorEditBottomSheet
import app.studio.ui.DecorationFragment
import util.ListUtils

/**
 * A colour picked in ColorPickerDialog: 1 the colour sheet shows its new colours, 2 the decoration
 * sheet's swatch shows the decoration's new fill; the preview follows.
 */
class ColorPickListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val sheet = target as ColorEditBottomSheet
                sheet.bindColorViews()
                ListUtils.saveConfig(sheet.requireContext())
            }
            2 -> {
                val fragment = target as DecorationFragment
                fragment.binding.c.setBackgroundColor(Color.parseColor(fragment.decoration.fill.hexCode[0]))
                ListUtils.saveConfig(fragment.requireContext())
            }
        }
    }
}
