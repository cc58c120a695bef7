package com.android.customization.model.color;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.pager.PageChangeListener;

/**
 * Lays the items out in pages of rows x columns cells (row by row), the pages side by side, scrolled sideways
 * (orientation 1). Each item is centred in its cell. When scrolling stops on another page, pageChangeListener is
 * told the page's number. PageSnapHelper snaps to whole pages.
 */
public class PageGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public final int rows;
    public final int columns;
    public final int orientation;
    public PageChangeListener pageChangeListener;
    /** How far the pages are scrolled, in pixels from the start of page 0. */
    int offset;
    private int currentPage;

    public PageGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
    }

    int pageSize() {
        return rows * columns;
    }

    /** A page is as wide as the space inside the padding. */
    int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    int pageCount() {
        return (getItemCount() + pageSize() - 1) / pageSize();
    }

    /** How far to scroll for the page of the item at position to be in place. */
    int distanceToPage(int position) {
        return position / pageSize() * pageWidth() - offset;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        offset = Math.max(0, Math.min(offset, (pageCount() - 1) * pageWidth()));
        fill(recycler);
    }

    /** Lays out the items whose cells are in view, the others go back to the recycler. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int cellWidth = pageWidth() / columns;
        int cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        for (int i = 0; i < getItemCount(); i++) {
            int cell = i % pageSize();
            int left = getPaddingLeft() + i / pageSize() * pageWidth() + cell % columns * cellWidth - offset;
            if (left + cellWidth <= 0 || left >= getWidth()) {
                continue;
            }
            int top = getPaddingTop() + cell / columns * cellHeight;
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            left += (cellWidth - width) / 2;
            top += (cellHeight - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offset + dx, (pageCount() - 1) * pageWidth()));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        offset = position / pageSize() * pageWidth();
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return new PointF(Integer.signum(distanceToPage(targetPosition)), 0);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || pageWidth() <= 0) {
            return;
        }
        int page = Math.round(offset / (float) pageWidth());
        if (page != currentPage) {
            currentPage = page;
            if (pageChangeListener != null) {
                pageChangeListener.updateIndicator(page);
            }
        }
    }
}
