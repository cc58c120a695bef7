/*
 * Decoration for a two-column grid: each item gets half the spacing above and below, first-column
 * items get the full spacing on the left, and second-column items get half.
 */
package app.freestyle.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view) % 2;
        int i = this.spacing;
        // Left column gets the full spacing, right column half of it.
        rect.left = i - ((i * 3) / 2 - i) * childAdapterPosition;
        rect.bottom = i / 2;
        rect.top = i / 2;
    }
}
