/*
 * Adds extra space to grid positions 4 through 7 only. Each gets a 10-pixel top offset and a
 * bottom offset of a tenth of the owner's screen width.
 */
package app.store2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val owner: ShapeSelectionFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildLayoutPosition(view)

        val metrics = owner.dm

        // On a 1080-pixel-wide screen this is 108 pixels.
        val spacing = (metrics.widthPixels * 0.1).toInt()

        if (position >= 4 && position < 8) {
            outRect.set(0, 10, 0, spacing)
        }
    }
}
