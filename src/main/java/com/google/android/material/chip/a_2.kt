package com.google.android.material.chip

import android.widget.CompoundButton
import app.studio.ui.StrokeFragment
import util.ListUtils

/** On/off switches of the icon studio's sheets; 1: the stroke sheet's switch turns the stroke on or off. */
class a_2(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            1 -> {
                val fragment = target as StrokeFragment
                fragment.stroke.enabled = isChecked
                ListUtils.saveConfig(fragment.requireContext())
            }
        }
    }
}
