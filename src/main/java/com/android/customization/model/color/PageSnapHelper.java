/*
 * Snaps a PageGridLayoutManager to page boundaries, using its scroll offset, page width and page
 * size. Each method casts the layout manager, so this helper works only with that manager. A snap
 * target is given as a page's first item.
 */
package com.android.customization.model.color;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/** Snaps a PageGridLayoutManager to whole pages: a fling moves one page, a drag settles on the nearer page. */
public class PageSnapHelper extends SnapHelper {
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        PageGridLayoutManager grid = (PageGridLayoutManager) layoutManager;
        // Example: pages of 8 items, 1000 px wide, offset 1300. Item 9 is on page 1, so the
        // distance is 1000 - 1300 = -300, a scroll back.
        return new int[]{grid.distanceToPage(grid.getPosition(targetView)), 0};
    }

    /** Any item of the page that is more than half in view. */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        PageGridLayoutManager grid = (PageGridLayoutManager) layoutManager;
        if (grid.pageWidth() <= 0) {
            return null;
        }
        // The nearest page by rounding: an offset of 1600 on 1000 px pages gives page 2.
        int page = Math.round(grid.offset / (float) grid.pageWidth());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (grid.getPosition(child) / grid.pageSize() == page) {
                return child;
            }
        }
        // When no laid-out child belongs to that page, no snap is made.
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        PageGridLayoutManager grid = (PageGridLayoutManager) layoutManager;
        if (grid.pageWidth() <= 0 || grid.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        // Integer division takes the page whose start is at or left of the view: offset 1300 gives
        // page 1. Positive velocity adds one page, giving 2.
        int page = grid.offset / grid.pageWidth() + (velocityX > 0 ? 1 : 0);
        // Keeps the target within the existing pages, so a fling on the last page stays there.
        page = Math.max(0, Math.min(page, grid.pageCount() - 1));
        return page * grid.pageSize();
    }
}
