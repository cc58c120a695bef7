package com.welrovan.os14.launcher.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Spacing of the compose-widget sheet's list (ClockFaceTask 15): a gap of 8 dp under every item but the last. */
public final class ComposeWidgetBottomDialogFragment$onCreateView$1$1 extends RecyclerView.ItemDecoration {
    public final ArrayList items;

    public ComposeWidgetBottomDialogFragment$onCreateView$1$1(ArrayList items) {
        this.items = items;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0 && position < items.size() - 1) {
            outRect.bottom = (int) (8 * view.getResources().getDisplayMetrics().density);
        }
    }
}
