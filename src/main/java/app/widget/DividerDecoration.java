/*
 * Adds spacing for a list divider taken from the theme's list-divider attribute. Each item except
 * the last is pushed apart by the divider's intrinsic height, since orientation is fixed at 1
 * (vertical). With no themed drawable, all offsets are zero. setDrawable keeps the local copy in
 * step with the drawable the parent class paints, so the gaps match what is drawn.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;

public final class DividerDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    public Drawable divider;
    public final int orientation = 1;

    public DividerDecoration(final Context context) {
        super(context, 1);
        // android.R.attr.listDivider
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[] { 16843284 });
        // The attribute array is recycled right after this read, so the drawable is kept in a
        // field.
        this.divider = obtainStyledAttributes.getDrawable(0);
        if (this.divider == null) {
            int warning = SidebarEditActivity.dividerWarning;
        }
        obtainStyledAttributes.recycle();
    }

    @Override
    public void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        if (this.divider != null) {
            final int orientation = this.orientation;
            // n is the last adapter position. Only positions before it receive a gap, so there is
            // no trailing space under the final row.
            final int n = state.getItemCount() - 1;
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            if (orientation == 1) {
                if (childAdapterPosition < n) {
                    rect.set(0, 0, 0, this.divider.getIntrinsicHeight());
                    return;
                }
            } else if (childAdapterPosition < n) {
                rect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
                return;
            }
        }
        rect.set(0, 0, 0, 0);
    }

    @Override
    public void setDrawable(final Drawable drawable) {
        super.setDrawable(drawable);
        this.divider = drawable;
    }
}
