/*
 * Adds the gap dimension as a right offset after every card in the recommendation row except the
 * last.
 */
package wallpaper.picker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final RecommendSection section;

    public SpacingDecoration(RecommendSection recommendSection) {
        this.section = recommendSection;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Compares against the section's adapter count, so the adapter must be set before layout.
        // With four items, positions 0 to 2 get the gap and position 3 gets none. A view with no
        // adapter position returns -1 and also gets the gap.
        if (parent.getChildAdapterPosition(view) < this.section.adapter.getItemCount() - 1) {
            outRect.right = (int) this.section.context.getResources().getDimension(2131167235);
        }
    }
}
