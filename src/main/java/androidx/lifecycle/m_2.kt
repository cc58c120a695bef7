package androidx.lifecycle

import android.graphics.Color
import app.studio.ui.TextureFragment
import util.ListUtils

/** A colour picked in ColorPickerDialog; 4: the texture sheet's swatch shows the texture's new fill. */
class m_2(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> {
                val fragment = target as TextureFragment
                fragment.binding.b.setBackgroundColor(Color.parseColor(fragment.texture.fill.hexCode[0]))
                ListUtils.saveConfig(fragment.requireContext())
            }
        }
    }
}
