package app.listeners

import android.widget.CompoundButton
import app.studio.ui.BlurFragment
import app.studio.ui.GlossyFragment
import app.studio.ui.ShadowFragment
import util.ListUtils

/**
 * On/off switch of an icon studio effect sheet; kind names the sheet: 2 the glossy effect, 3 the
 * logo blur, 4 the shadow's in-stroke switch.
 */
class ShadowChangeListener(private val target: Any, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            2 -> {
                val fragment = target as GlossyFragment
                fragment.glossy.enabled = isChecked
                ListUtils.saveConfig(fragment.requireContext())
            }
            3 -> {
                val fragment = target as BlurFragment
                fragment.blur.enabled = isChecked
                ListUtils.saveConfig(fragment.requireContext())
            }
            4 -> {
                val fragment = target as ShadowFragment
                fragment.shadow.inStroke = isChecked
                ListUtils.saveConfig(fragment.requireContext())
            }
        }
    }
}
