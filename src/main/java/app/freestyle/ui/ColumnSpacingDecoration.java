/*
 * RecyclerView decoration that gives every item a top gap of twice the spacing and shifts each
 * second-column item right by one spacing.
 */
package app.freestyle.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ColumnSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int spanCount;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // spanCount must be set nonzero before layout, or the modulo throws ArithmeticException;
        // with spanCount 3, position 4 gives column 1.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view) % this.spanCount;
        rect.top = this.spacing * 2;
        // Only the second column is shifted right.
        if (childAdapterPosition == 1) {
            rect.left = this.spacing;
        }
    }
}
