/*
 * Adds one child view per adapter item and lays them out in pages of 20 cells. The pages sit side
 * by side, so page p starts at p times the width in scroll space. On a down event the press is
 * recorded and longPress is posted. Moving past the touch slop cancels it, and a horizontal move
 * scrolls the pages. On up the view drops a drag, snaps to the nearest page, or reports a tap.
 * During a drag, dragIndex and lastDragIndex drive positionOf, getChildDrawingOrder and stopDrag
 * together.
 */
package com.welrovan.os14.draggablegridviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.Scroller;

import app.listener.TaskRunner;

/**
 * A grid of the adapter's items laid out in pages of COL_COUNT x ROW_COUNT cells, turned by a
 * horizontal swipe. A long press on an item (TaskRunner 4) starts dragging it; where it is let go,
 * onRearrangeListener hears the move. A tap reports the item to onItemClickListener.
 */
public class DraggableGridViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageSelected(int page);
    }

    public interface OnItemClickListener {
        void onItemClick(DraggableGridViewPager parent, View view, int position);
    }

    public interface OnRearrangeListener {
        void onRearrange(int oldIndex, int newIndex);
    }

    /** The easing of page turns, shared by every pager. */
    public static final PageState PAGE_STATE = new PageState();
    /**
     * 4 x 5 = 20 items per page, so 45 items make 3 pages.
     */
    public static final int COL_COUNT = 4;
    public static final int ROW_COUNT = 5;

    public ListAdapter adapter;
    public OnPageChangeListener onPageChangeListener;
    public OnItemClickListener onItemClickListener;
    public OnRearrangeListener onRearrangeListener;
    /** The item pressed (-1: none), the one being dragged, and the cell it was last moved over. */
    public int pressIndex = -1;
    public int dragIndex = -1;
    public int lastDragIndex = -1;
    public boolean longPressPending;
    public int currentPage;

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Posted on a down over an item; removed once the finger moves past the slop, and on up or
     * cancel.
     */
    private final TaskRunner longPress = new TaskRunner(this, 4);
    private float downX;
    private float downY;
    private float lastX;
    private boolean paging;
    private int cellWidth;
    private int cellHeight;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Any change in the data rebuilds every child.
            populate();
        }
    };

    public DraggableGridViewPager(Context context) {
        this(context, null);
    }

    public DraggableGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, PAGE_STATE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Without this, getChildDrawingOrder is never consulted, and the dragged item would not be
        // drawn on top.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setAdapter(ListAdapter listAdapter) {
        // The old adapter is unregistered first, so its changes no longer repopulate this pager.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = listAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    private void populate() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView is passed, so each item's view is built anew.
            addView(adapter.getView(i, null, this));
        }
    }

    public int getPageCount() {
        int perPage = COL_COUNT * ROW_COUNT;
        // Ceiling division, at least 1: 0 children give 1 page, 20 give 1 page, 21 give 2.
        return Math.max(1, (getChildCount() + perPage - 1) / perPage);
    }

    public void scrollToPage(int page) {
        // The page is clamped into range, then scrolled to from the current scroll x over 300 ms.
        // The listener hears only real page changes.
        int target = Math.max(0, Math.min(page, getPageCount() - 1));
        scroller.startScroll(getScrollX(), 0, target * getWidth() - getScrollX(), 0, 300);
        invalidate();
        if (target != currentPage) {
            currentPage = target;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(target);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Each frame applies the scroller's position and asks for the next frame until the
        // animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Integer division: a width of 1080 with no padding gives cells 270 wide, and any
        // remainder stays unused.
        cellWidth = (width - getPaddingLeft() - getPaddingRight()) / COL_COUNT;
        cellHeight = (height - getPaddingTop() - getPaddingBottom()) / ROW_COUNT;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
    }

    /** The cell at a position of the grid: the page's left edge plus column, then row. */
    private int cellLeft(int index) {
        int perPage = COL_COUNT * ROW_COUNT;
        // Index 23: page 1, column 3, so left = width + paddingLeft + 3 * cellWidth. cellTop gives
        // row (23 % 20) / 4 = 0.
        int page = index / perPage;
        return page * getWidth() + getPaddingLeft() + (index % COL_COUNT) * cellWidth;
    }

    private int cellTop(int index) {
        return getPaddingTop() + ((index % (COL_COUNT * ROW_COUNT)) / COL_COUNT) * cellHeight;
    }

    /** Where each child sits: the dragged item's place is taken by the cell it is over now. */
    private int positionOf(int child) {
        // With no drag, or no target cell yet, each child keeps its index, except that the dragged
        // child reports its target.
        if (dragIndex < 0 || lastDragIndex < 0 || child == dragIndex) {
            return child == dragIndex && lastDragIndex >= 0 ? lastDragIndex : child;
        }
        // Dragging 2 to 5: children 3, 4 and 5 each move back one cell, to 2, 3 and 4.
        if (dragIndex < lastDragIndex && child > dragIndex && child <= lastDragIndex) {
            return child - 1;
        }
        // Dragging 5 to 2: children 2, 3 and 4 each move forward one cell, to 3, 4 and 5.
        if (dragIndex > lastDragIndex && child >= lastDragIndex && child < dragIndex) {
            return child + 1;
        }
        return child;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            if (i == dragIndex) {
                // ACTION_MOVE places the dragged child under the finger. Laying it out here would
                // pull it back to a cell.
                continue;
            }
            int position = positionOf(i);
            View child = getChildAt(i);
            child.layout(cellLeft(position), cellTop(position), cellLeft(position) + cellWidth,
                    cellTop(position) + cellHeight);
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (dragIndex < 0 || dragIndex >= childCount) {
            return i;
        }
        // The dragged child is drawn last and the rest shift down one place: with 4 children and
        // dragIndex 1, the order is 0, 2, 3, 1.
        if (i == childCount - 1) {
            return dragIndex;
        }
        return i >= dragIndex ? i + 1 : i;
    }

    /** The item under a point of this view (scroll included); -1 over no item. */
    private int indexAt(float x, float y) {
        if (cellWidth <= 0 || cellHeight <= 0) {
            return -1;
        }
        // Scroll x is added and the current page's offset removed. With width 1080, currentPage 1,
        // scroll x 1080 and x 300, gx is 300, which is column 1 at a cell width of 270.
        float gx = x + getScrollX() - currentPage * getWidth() - getPaddingLeft();
        float gy = y - getPaddingTop();
        int col = (int) (gx / cellWidth);
        int row = (int) (gy / cellHeight);
        // The explicit negative checks are needed because the int cast rounds toward zero, so -0.5
        // would otherwise become column 0.
        if (gx < 0 || gy < 0 || col >= COL_COUNT || row >= ROW_COUNT) {
            return -1;
        }
        int index = currentPage * COL_COUNT * ROW_COUNT + row * COL_COUNT + col;
        // An empty cell past the last item gives -1.
        return index < getChildCount() ? index : -1;
    }

    public void startDrag() {
        // dragIndex must be set before this call. An out-of-range index makes getChildAt return
        // null, and then nothing happens.
        View child = getChildAt(dragIndex);
        if (child != null) {
            child.setScaleX(1.2f);
            child.setScaleY(1.2f);
            invalidate();
        }
    }

    private void stopDrag() {
        // From and to are captured before the fields are reset, since positionOf reads those
        // fields during layout.
        int from = dragIndex;
        int to = lastDragIndex;
        View child = getChildAt(from);
        if (child != null) {
            child.setScaleX(1f);
            child.setScaleY(1f);
        }
        dragIndex = -1;
        lastDragIndex = -1;
        // The move is made only when the cell changed. Removing the view and then inserting it at
        // to matches the shifts that positionOf showed, so items do not jump on release.
        if (to >= 0 && to != from) {
            if (child != null) {
                removeViewAt(from);
                addView(child, to);
            }
            if (onRearrangeListener != null) {
                onRearrangeListener.onRearrange(from, to);
            }
        }
        // Layout is requested even without a move, so the dragged child returns to a cell.
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is taken here, so children never get touches. Taps reach the app only
        // through onItemClickListener.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                paging = false;
                pressIndex = indexAt(ev.getX(), ev.getY());
                if (pressIndex >= 0) {
                    longPressPending = true;
                    // A long press is armed only when the press lands on an item.
                    postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragIndex >= 0) {
                    View child = getChildAt(dragIndex);
                    // The child is centred under the finger. Scroll x is added because layout
                    // coordinates are in scroll space.
                    int left = (int) (ev.getX() + getScrollX() - cellWidth / 2f);
                    int top = (int) (ev.getY() - cellHeight / 2f);
                    child.layout(left, top, left + cellWidth, top + cellHeight);
                    int over = indexAt(ev.getX(), ev.getY());
                    // Layout runs again only when the finger reaches a new cell.
                    if (over >= 0 && over != lastDragIndex) {
                        lastDragIndex = over;
                        requestLayout();
                    }
                    return true;
                }
                // The first move past the slop, in either direction, cancels the press. Only a
                // horizontal move starts paging, and paging then lasts until up.
                if (!paging && (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop)) {
                    removeCallbacks(longPress);
                    longPressPending = false;
                    pressIndex = -1;
                    paging = Math.abs(ev.getX() - downX) > touchSlop;
                }
                if (paging) {
                    // The move since the last event is applied, with the scroll clamped to between
                    // 0 and (pages - 1) * width.
                    int dx = (int) (lastX - ev.getX());
                    int max = (getPageCount() - 1) * getWidth();
                    scrollTo(Math.max(0, Math.min(max, getScrollX() + dx)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (dragIndex >= 0) {
                    stopDrag();
                } else if (paging) {
                    // The view snaps to the nearest page. With width 1080, scroll x 600 gives 1140
                    // / 1080 = 1, and 500 gives 0. The max guards against dividing by zero.
                    int width = Math.max(1, getWidth());
                    scrollToPage((getScrollX() + width / 2) / width);
                } else if (longPressPending && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && onItemClickListener != null && pressIndex >= 0) {
                    onItemClickListener.onItemClick(this, getChildAt(pressIndex), pressIndex);
                }
                // The press state is reset for the next gesture whichever branch ran.
                longPressPending = false;
                pressIndex = -1;
                paging = false;
                return true;
            default:
                return true;
        }
    }
}
