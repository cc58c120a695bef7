/*
 * RecyclerView decoration for the picker grid that adds side spacing to attached items. It also
 * sets the bottom gap from one of two dimension resources, chosen by holder type.
 */
package app.settings.ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final PickerFragment fragment;
    public final int spacing;

    public GridSpacingDecoration(PickerFragment pickerfragment, int i) {
        fragment = pickerfragment;
        spacing = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerview, RecyclerView.State state) {
        // Views without an adapter position, which reports -1 while they are being removed, get no
        // side spacing.
        if (recyclerview.getChildAdapterPosition(view) >= 0) {
            rect.right = rect.left = spacing;
        }
        RecyclerView.ViewHolder viewholder = recyclerview.getChildViewHolder(view);
        boolean flag;
        // Section and header rows use a different bottom gap from ordinary items.
        if (viewholder instanceof SectionViewHolder || (viewholder instanceof HeaderViewHolder)) {
            flag = true;
        } else {
            flag = false;
        }
        Resources resources = fragment.getResources();
        int i;
        if (flag) {
            i = 2131166057;
        } else {
            i = 2131166055;
        }
        // The bottom gap is set for every view, even those with no adapter position.
        rect.bottom = resources.getDimensionPixelSize(i);
    }
}
