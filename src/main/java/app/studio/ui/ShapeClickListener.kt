/*
 * On a tap, takes the item at index from the fragment's shapeItems, passes it to H, stores the
 * result as the background shape and reapplies icon changes.
 */
package app.studio.ui

import android.view.View
import helpers.applyIconChanges
import app.shapes.ShapeItem

class ShapeClickListener(private val fragment: BackgroundFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Throws ClassCastException if the entry is not a ShapeItem.
        val shapeItem = fragment.shapeItems[index] as ShapeItem
        val shape = com.bumptech.glide.f.H(shapeItem)
        fragment.background.shape = shape

        fragment.requireContext().applyIconChanges()
    }
}
