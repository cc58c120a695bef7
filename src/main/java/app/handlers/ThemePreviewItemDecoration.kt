/*
 * Adds spacing only to positions 4 to 7, the second row of the four-column preview grid.
 */
package app.handlers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.ThemePreviewActivity

class ThemePreviewItemDecoration(val activity: ThemePreviewActivity) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildLayoutPosition(view)
        // The bottom gap is 10% of the screen width, for example 108 px at 1080 px. Other items
        // keep the zero offsets that super sets.
        val gap = (activity.displayMetrics.widthPixels * 0.1).toInt()
        if (4 <= position && position < 8) {
            outRect.set(0, 10, 0, gap)
        }
    }
}
