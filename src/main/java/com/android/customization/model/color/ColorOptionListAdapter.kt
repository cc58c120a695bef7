package com.android.customization.model.color

import app.clockface.DispatchTask
import app.ui.colorswatch.OnColorSelectedListener
import clockface.ClockFaceAdapter

/**
 * Listens to the colour picker sheet a custom option's "color_custom" entry opens (ColorOptionClickHandler): the
 * picked colour becomes the entry's colour, the option becomes the section's pick (its child options with it), and the
 * picks are applied like a tap's (DispatchTask 1).
 */
class ColorOptionListAdapter(
    val host: ColorSectionController,
    val info: ColorCustomOption.ColorCustomInfo,
    val option: ColorCustomOption,
    val callback: ClockFaceAdapter
) : OnColorSelectedListener {
    override fun onColorSelected(colorValue: Int) {
        info.colors = intArrayOf(colorValue)
        val selected = host.selectedOptions
        selected.clear()
        selected.add(option)
        selected.addAll(option.colorOptionsChilds)
        ColorSectionController.selectedOption = option
        val previousAdapter = host.clockFaceAdapter
        host.clockFaceAdapter = callback
        DispatchTask(host, 1, callback, previousAdapter).run()
    }
}
