package app.store2

import android.widget.CompoundButton
import util.ShapeDetail

class ShapeCheckedListener(adapter: ShapePagerAdapter, private val owner: ShapeSelectionFragment, private val pageOffset: Int, private val position: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Unchecks are ignored. This includes the one caused below when the previously selected
        // button is cleared.
        if (isChecked) {
            val item = buttonView.tag as ItemInfo2
            val url = item.url
            // A non-empty url makes the loaded drawable the shape and clears the saved shape's
            // index, so a reopened screen finds it by url. An empty url clears it and, if the item
            // has detail, selects that saved shape and resets the shared bounds.
            if (url.isNotEmpty()) {
                val drawable = com.bumptech.glide.f.G(url)
                owner.settings!!.shape = drawable
                owner.settings!!.selectedShapeIndex = 0
            } else {
                owner.settings!!.shape = null
                val shapeDetail = item.detail
                if (shapeDetail != null) {
                    owner.settings!!.shape = null
                    owner.settings!!.selectedShape = shapeDetail
                    owner.settings!!.selectedShapeIndex = owner.settings!!.shapes.indexOf(shapeDetail)
                    ShapeDetail.bounds.setEmpty()
                }
            }
            owner.setControlsEnabled(url)
            owner.loadBitmaps()
            // The index counts across pages, e.g. position 2 on page 1 with 8 per page is 10.
            owner.selectedIndex = pageOffset + position
            // The previous button is unchecked before the new one is stored, so only one stays
            // checked.
            owner.selectedButton?.isChecked = false
            owner.selectedButton = buttonView
        }
    }
}
