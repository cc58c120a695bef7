package app.handlers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the detail screen's preview images: the adapter's padding before the first and after the last, its gap between. */
class ItemDecorationHelper(val adapter: ThemeImageAdapter) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val left = if (position == 0) adapter.padding else adapter.gapSize / 2
        val right = if (position == adapter.itemCount - 1) adapter.padding else adapter.gapSize / 2
        outRect.set(left, 0, right, 0)
    }
}
