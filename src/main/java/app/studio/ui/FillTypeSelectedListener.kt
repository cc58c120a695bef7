package app.studio.ui

import android.view.View
import android.widget.AdapterView
import app.util.notifyChange
import com.galnerel.edit.studio.bean.ColorInfo

/**
 * Matches the chosen fill type to the controls it shows and resizes the colour lists: one entry
 * for a solid fill, two for gradients.
 */
class FillTypeSelectedListener(
    private val modes: List<*>,
    private val fragment: ColorEditBottomSheet
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // position indexes modes directly, and every item must be a String or the cast throws.
        when (modes[position] as String) {
            "Normal" -> {
                fragment.binding.gradientFirstControl.visibility = View.GONE
                fragment.binding.gradientSecondControl.visibility = View.GONE
                // An empty list gets a white default, and a two-entry list keeps only its first
                // entry. Any other size is left as is.
                if (fragment.colorInfo.hexCode.isEmpty()) {
                    fragment.colorInfo.hexCode = arrayListOf("#FFFFFFFF")
                } else if (fragment.colorInfo.hexCode.size == 2) {
                    fragment.colorInfo.hexCode =
                        arrayListOf(fragment.colorInfo.hexCode[0] as String)
                }
                if (fragment.colorInfo.colorSource.isEmpty()) {
                    fragment.colorInfo.colorSource =
                        arrayListOf(ColorInfo.FIXED)
                } else if (fragment.colorInfo.colorSource.size == 2) {
                    fragment.colorInfo.colorSource =
                        arrayListOf(fragment.colorInfo.colorSource[0])
                }
            }

            "Radius" -> {
                // Radial shows the radial controls and hides the linear ones. Linear does the
                // reverse.
                fragment.binding.gradientFirstControl.visibility = View.VISIBLE
                fragment.binding.gradientSecondControl.visibility = View.VISIBLE
                fragment.binding.linearFirstControl.visibility = View.GONE
                fragment.binding.linearSecondControl.visibility = View.GONE
                fragment.binding.linearThirdControl.visibility = View.GONE
                fragment.binding.radialFirstControl.visibility = View.VISIBLE
                fragment.binding.radialSecondControl.visibility = View.VISIBLE
                fragment.binding.radialThirdControl.visibility = View.VISIBLE
                // Only a one-entry list is extended, with opaque black as the second colour. Empty
                // lists stay empty here.
                if (fragment.colorInfo.hexCode.isNotEmpty() && fragment.colorInfo.hexCode.size == 1) {
                    fragment.colorInfo.hexCode = arrayListOf(
                        fragment.colorInfo.hexCode[0] as String,
                        "#FF000000"
                    )
                }
                if (fragment.colorInfo.colorSource.isNotEmpty() && fragment.colorInfo.colorSource.size == 1) {
                    fragment.colorInfo.colorSource =
                        arrayListOf(fragment.colorInfo.colorSource[0], ColorInfo.FIXED)
                }
            }

            "Linear" -> {
                fragment.binding.gradientFirstControl.visibility = View.VISIBLE
                fragment.binding.gradientSecondControl.visibility = View.VISIBLE
                fragment.binding.linearFirstControl.visibility = View.VISIBLE
                fragment.binding.linearSecondControl.visibility = View.VISIBLE
                fragment.binding.linearThirdControl.visibility = View.VISIBLE
                fragment.binding.radialFirstControl.visibility = View.GONE
                fragment.binding.radialSecondControl.visibility = View.GONE
                fragment.binding.radialThirdControl.visibility = View.GONE
                if (fragment.colorInfo.hexCode.isNotEmpty() && fragment.colorInfo.hexCode.size == 1) {
                    fragment.colorInfo.hexCode = arrayListOf(
                        fragment.colorInfo.hexCode[0] as String,
                        "#FF000000"
                    )
                }
                if (fragment.colorInfo.colorSource.isNotEmpty() && fragment.colorInfo.colorSource.size == 1) {
                    fragment.colorInfo.colorSource =
                        arrayListOf(fragment.colorInfo.colorSource[0], ColorInfo.FIXED)
                }
            }
        }
        // The spinner position is stored as the type, so the order of modes defines the saved
        // values.
        fragment.colorInfo.type = position
        // This runs for every selection, including names that match no branch.
        notifyChange(fragment.requireContext())
        fragment.bindColorViews()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

}
