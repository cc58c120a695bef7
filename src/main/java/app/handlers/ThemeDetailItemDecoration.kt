/*
 * Spaces the two-column theme detail grid. Outer edges get imageSize and inner edges half of it.
 * First-row items get no top gap, and the last two items get 100 dp of bottom room.
 */
package app.handlers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.os14.launcher.DynamicGrid

class ThemeDetailItemDecoration(val activity: ThemeDetailActivity, val adapter: ThemeDetailAdapter) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val gap = activity.imageSize / 2
        val bottom = if (position == activity.items.size - 1 || position == activity.items.size - 2) {
            DynamicGrid.pxFromDp(100.0f, adapter.context.resources.displayMetrics)
        } else gap
        val top = if (position < 2) 0 else gap

        // With imageSize 40 the gap is 20. Position 0 gets (40, 0, 20, 20), and position 3 gets
        // (20, 20, 40, 20) unless it is one of the last two.
        if (position % 2 == 0) outRect.set(activity.imageSize, top, gap, bottom)
        else outRect.set(gap, top, activity.imageSize, bottom)
    }
}
