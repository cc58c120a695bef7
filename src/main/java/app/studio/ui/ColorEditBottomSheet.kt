/*
 * Shows a bottom sheet that loads a ColorInfo into a fill-type spinner, six seek bars and up to
 * two color swatches. The caller must set colorInfo before the view is created, because
 * onCreateView reads it at once. All six seek bars report to one shared ActionDispatcher, and each
 * swatch gets its own click handler. bindColorViews can be called again to redraw the swatches
 * after the colors change.
 */
package app.studio.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import app.adapter.ActionDispatcher
import app.binding.ColorEditBinding
import app.handlers.ClickHandler
import com.galnerel.edit.studio.bean.ColorInfo
import com.welrovan.os14.launcher.hide.SwitchingClickListener

class ColorEditBottomSheet : BaseBottomSheetFragment() {
    lateinit var binding: ColorEditBinding
    lateinit var colorInfo: ColorInfo
    val sheetTag: String = "ColorEditBottomSheet"

    fun bindColorViews() {
        val info = colorInfo
        // With no hex codes, the first swatch is made fully transparent and the second is hidden.
        // Only the first two codes are ever drawn, so any further codes are ignored.
        // Color.parseColor throws IllegalArgumentException on a malformed code.
        if (info.hexCode.isEmpty()) {
            binding.firstColor.setBackgroundColor(0x00FFFFFF)
            binding.secondColor.visibility = View.GONE
        } else if (info.hexCode.size == 1) {
            val color1 = Color.parseColor(info.hexCode[0])
            binding.firstColor.setBackgroundColor(color1)
            binding.secondColor.visibility = View.GONE
        } else {
            val color1 = Color.parseColor(info.hexCode[0])
            binding.firstColor.setBackgroundColor(color1)
            val color2 = Color.parseColor(info.hexCode[1])
            binding.secondColor.setBackgroundColor(color2)
            binding.secondColor.visibility = View.VISIBLE
        }
        // Every call sets the listeners again, replacing any that were set before.
        binding.firstColor.setOnClickListener(SwitchingClickListener(this, 10))
        binding.secondColor.setOnClickListener(ClickHandler(this, 15))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val inflatedView = layoutInflater.inflate(R.layout.color_edit, container, false)
        binding = DataBindingUtil.bind(inflatedView)!!

        val items = listOf("Normal", "Linear", "Radius")

        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(
                requireContext(),
                R.layout.item_option, items
            )
        binding.typeSpinner.setAdapter(adapter)
        binding.typeSpinner.onItemSelectedListener = FillTypeSelectedListener(items, this)
        // The stored type is used as the spinner index, so it must be 0, 1 or 2 to match the three
        // items. The listener is attached before this selection is made.
        binding.typeSpinner.setSelection(colorInfo.type)
        val actionDispatcher = ActionDispatcher(this, 23)
        val info = colorInfo
        // The bar shows the angle shifted by 180, so an angle of -45 shows as 135.
        binding.angleSeekbar.binding.seekBar.progress = info.angle.toInt() + 180
        // Start points are stored in the range -0.5..0.5 and shown as 0..100
        if (info.startPoints.size == 2) {
            binding.startXSeekbar.binding.seekBar.progress = (info.startPoints[0] * 100 + 50).toInt()
            binding.startYSeekbar.binding.seekBar.progress = (info.startPoints[1] * 100 + 50).toInt()
        } else {
            // Without exactly two stored points, the bars default to 50 and 100, which map back to
            // 0 and 0.5.
            binding.startXSeekbar.binding.seekBar.progress = 50
            binding.startYSeekbar.binding.seekBar.progress = 100
        }
        binding.radiusSeekbar.binding.seekBar.progress = info.radius.toInt()
        // Offsets use the same mapping as start points, so 0.25 shows as 75.
        binding.offsetXSeekbar.binding.seekBar.progress = (info.offsetX * 100 + 50).toInt()
        binding.offsetYSeekbar.binding.seekBar.progress = (info.offsetY * 100 + 50).toInt()
        // Listeners are attached only after all stored values have been loaded into the bars.
        binding.angleSeekbar.listener = actionDispatcher
        binding.startXSeekbar.listener = actionDispatcher
        binding.startYSeekbar.listener = actionDispatcher
        binding.radiusSeekbar.listener = actionDispatcher
        binding.offsetXSeekbar.listener = actionDispatcher
        binding.offsetYSeekbar.listener = actionDispatcher
        bindColorViews()
        return inflatedView
    }
}
