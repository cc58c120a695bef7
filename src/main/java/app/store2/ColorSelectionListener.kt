/*
 * Stores a picked color in the owner's settings, switches off the default color, and then reloads
 * the owner's bitmaps.
 */
package app.store2

import colorpicker.ColorPickerCallback

class ColorSelectionListener(private val owner: ShapeSelectionFragment) :
    ColorPickerCallback {
    override fun onColorSelected(color: Int) {
        owner.settings!!.color = color
        owner.settings!!.useDefaultColor = false
        owner.loadBitmaps()
    }
}
