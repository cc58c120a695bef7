/*
 * Adds gaps around each cell of the theme search grid: a full itemSpacing on the outer side of
 * each column and half of it between columns and below each row.
 */
package app.handlers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.ThemeSearchMainActivity

class SearchItemDecoration(val activity: ThemeSearchMainActivity, val adapter: ThemeSearchAdapter) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // The position equal to themeList.size, one past the last theme, gets no offsets; with 20
        // themes, position 20 is left untouched.
        if (childAdapterPosition != activity.themeList.size) {
            val hGap = activity.itemSpacing
            val vGap = hGap / 2
            // Two columns; items in the first row get no top gap.
            if (childAdapterPosition % 2 == 0) {
                // Sets left, top and right, then bottom. With itemSpacing 24 an even cell gets
                // left 24 and right 12, an odd cell left 12 and right 24, so neighbours sit 24
                // apart; 25 would halve to 12.
                outRect[hGap, if (childAdapterPosition >= adapter.spanCount) vGap else 0, vGap] = vGap
            } else {
                outRect[vGap, if (childAdapterPosition >= adapter.spanCount) vGap else 0, hGap] = vGap
            }
        }
    }



}
