/*
 * Handles a decoration fragment switch, chosen by index, and saves the config after each change.
 */
package app.studio.ui

import android.widget.CompoundButton
import app.util.ListUtils

class ToggleListener(
    private val fragment: DecorationFragment,
    private val index: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Index 0 sets the current decoration's display mode to 1 or 0. Any other index sets the
        // global shuffle flag and redraws the list.
        when (index) {
            0 -> {
                fragment.decoration.displaymode = if (isChecked) 1 else 0
                ListUtils.saveConfig(fragment.requireContext())
            }
            else -> {
                fragment.global.shuffle_decoration = isChecked
                ListUtils.saveConfig(fragment.requireContext())
                fragment.decorationListAdapter.notifyDataSetChanged()
            }
        }
    }
}
