package app.listeners

import android.widget.CompoundButton
import app.studio.ui.BlurFragment
import util.ListUtils

/** On/off switch of an icon studio effect sheet; kind names the sheet: 3 the logo blur. */
class ShadowChangeListener(private val target: Any, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            3 -> {
                val fragment = target as BlurFragment
                fragment.blur.enabled = isChecked
                ListUtils.saveConfig(fragment.requireContext())
            }
        }
    }
}
