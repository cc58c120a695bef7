package app.studio.ui

import android.view.View
import android.widget.AdapterView
import app.util.notifyChange
import com.galnerel.edit.studio.bean.ColorInfo

/**
 * Reacts to the fill-type spinner of a ColorEditBottomSheet: for the chosen mode it shows or hides
 * the second-color and gradient controls and reshapes colorInfo's hexCode and colorSource lists to
 * one entry for Normal or two for Radius and Linear. The spinner position itself becomes
 * colorInfo.type, so the order of modes fixes the stored type. After the lists are adjusted, the
 * change is announced with notifyChange and the sheet redraws its color views from colorInfo.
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
        when (modes[position] as String) {
            "Normal" -> {
                fragment.binding.secondColor.visibility = View.GONE
                fragment.binding.linearLayout.visibility = View.GONE
                // Normal keeps one color: an empty list gets opaque white and a two-entry list
                // keeps its first, e.g. ["#FF112233", "#FF000000"] becomes ["#FF112233"]; other
                // sizes are left as they are.
                if (fragment.colorInfo.hexCode.isEmpty()) {
                    fragment.colorInfo.hexCode = arrayListOf("#FFFFFFFF")
                } else if (fragment.colorInfo.hexCode.size == 2) {
                    fragment.colorInfo.hexCode =
                        arrayListOf(fragment.colorInfo.hexCode[0] as String)
                }
                // colorSource is trimmed the same way, defaulting to ColorInfo.FIXED.
                if (fragment.colorInfo.colorSource.isEmpty()) {
                    fragment.colorInfo.colorSource =
                        arrayListOf(ColorInfo.FIXED)
                } else if (fragment.colorInfo.colorSource.size == 2) {
                    fragment.colorInfo.colorSource =
                        arrayListOf(fragment.colorInfo.colorSource[0])
                }
            }

            "Radius" -> {
                fragment.binding.secondColor.visibility = View.VISIBLE
                fragment.binding.linearLayout.visibility = View.VISIBLE
                fragment.binding.angleSeekbar.visibility = View.GONE
                fragment.binding.startXSeekbar.visibility = View.GONE
                fragment.binding.startYSeekbar.visibility = View.GONE
                fragment.binding.radiusSeekbar.visibility = View.VISIBLE
                fragment.binding.offsetXSeekbar.visibility = View.VISIBLE
                fragment.binding.offsetYSeekbar.visibility = View.VISIBLE
                // A single color gains opaque black as its second stop, e.g. ["#FFFF0000"] becomes
                // ["#FFFF0000", "#FF000000"]; an empty list stays empty.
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
                // Linear shows the angle and start-point bars and hides the radius and offset bars
                // that Radius uses; its list handling is the same as Radius.
                fragment.binding.secondColor.visibility = View.VISIBLE
                fragment.binding.linearLayout.visibility = View.VISIBLE
                fragment.binding.angleSeekbar.visibility = View.VISIBLE
                fragment.binding.startXSeekbar.visibility = View.VISIBLE
                fragment.binding.startYSeekbar.visibility = View.VISIBLE
                fragment.binding.radiusSeekbar.visibility = View.GONE
                fragment.binding.offsetXSeekbar.visibility = View.GONE
                fragment.binding.offsetYSeekbar.visibility = View.GONE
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
        // Set even when the label matches no branch, in which case neither views nor lists change.
        fragment.colorInfo.type = position
        notifyChange(fragment.requireContext())
        // Runs last so the views read the lists as adjusted above.
        fragment.bindColorViews()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

}
