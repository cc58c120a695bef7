/*
 * Pads thumbnails in a row using sizes owned by ThemeImageAdapter. The two outer ends get gapSize
 * and every other edge gets padding.
 */
package app.handlers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ThumbnailItemDecoration(val adapter: ThemeImageAdapter) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // The first item takes gapSize on its left and the last item on its right. With a single
        // item only the first case applies, since when stops at the first match.
        when (position) {
            0 -> {
                outRect.left = adapter.gapSize
                outRect.right = adapter.padding
            }
            adapter.itemCount - 1 -> {
                outRect.left = adapter.padding
                outRect.right = adapter.gapSize
            }
            else -> {
                outRect.left = adapter.padding
                outRect.right = adapter.padding
            }
        }
        outRect.top = adapter.padding
        outRect.bottom = adapter.padding
    }
}
