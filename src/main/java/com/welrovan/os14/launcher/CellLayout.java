package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.ArrayList;

/**
 * One page of the home screen (or the dock): a grid of equal cells that holds icons. It holds the views of its
 * cells itself, so it is its own ShortcutAndWidgetContainer.
 */
public class CellLayout extends ShortcutAndWidgetContainer {
    final int mCountX;
    final int mCountY;
    /** Which cells ([x][y]) the views of the grid take (views added with markCells false take none). */
    final boolean[][] mOccupied;

    public CellLayout(Context context, int countX, int countY) {
        super(context);
        mCountX = countX;
        mCountY = countY;
        mOccupied = new boolean[countX][countY];
    }

    public int getCountX() {
        return mCountX;
    }

    public int getCountY() {
        return mCountY;
    }

    /** Adds a view at the cell of its ItemInfo. */
    public void addViewToCell(View child, ItemInfo info) {
        LayoutParams lp = new LayoutParams(info.cellX, info.cellY, info.spanX, info.spanY);
        addView(child, lp);
    }

    /** The views of the cells: this layout holds them itself. */
    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return this;
    }

    /** The view at a cell, or null. */
    public View getChildAt(int cellX, int cellY) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (cellX >= lp.cellX && cellX < lp.cellX + lp.cellHSpan && cellY >= lp.cellY && cellY < lp.cellY + lp.cellVSpan) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / mCountX;
        int cellHeight = (height - getPaddingTop() - getPaddingBottom()) / mCountY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // a tip laid over the icons (it takes no cells) keeps its own size within its cells
            int mode = lp.markCells ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth * lp.cellHSpan, mode),
                    MeasureSpec.makeMeasureSpec(cellHeight * lp.cellVSpan, mode));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l - getPaddingLeft() - getPaddingRight()) / mCountX;
        int cellHeight = (b - t - getPaddingTop() - getPaddingBottom()) / mCountY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.cellX * cellWidth;
            int top = getPaddingTop() + lp.cellY * cellHeight;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;
        /** Whether the view takes its cells (a tip laid over the icons takes none). */
        boolean markCells = true;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }
    }

    /** The views of the cells: this layout holds them itself. */
    public final CellLayout mShortcutsAndWidgets = this;

    /**
     * Moves a child to another cell, sliding from where it was over duration ms after delay ms. False when there is
     * no child to move.
     */
    public boolean animateChildToPosition(View child, int cellX, int cellY, int duration, int delay, boolean permanent,
                                          boolean adjustOccupied) {
        if (child == null || indexOfChild(child) < 0) {
            return false;
        }
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int cellWidth = mCountX > 0 ? (getWidth() - getPaddingLeft() - getPaddingRight()) / mCountX : 0;
        int cellHeight = mCountY > 0 ? (getHeight() - getPaddingTop() - getPaddingBottom()) / mCountY : 0;
        float fromX = (lp.cellX - cellX) * cellWidth + child.getTranslationX();
        float fromY = (lp.cellY - cellY) * cellHeight + child.getTranslationY();
        lp.cellX = cellX;
        lp.cellY = cellY;
        // permanent: the item takes the new cell too; adjustOccupied: the cells taken are marked again
        if (permanent && child.getTag() instanceof ItemInfo) {
            ((ItemInfo) child.getTag()).cellX = cellX;
            ((ItemInfo) child.getTag()).cellY = cellY;
        }
        if (adjustOccupied) {
            updateOccupied();
        }
        requestLayout();
        child.setTranslationX(fromX);
        child.setTranslationY(fromY);
        child.animate().translationX(0f).translationY(0f).setDuration(duration).setStartDelay(delay).start();
        return true;
    }

    /** Set while the cells of the items are to be placed again (a folder re-sorted): the next layout keeps no old placement. */
    private boolean mItemPlacementDirty;

    public void setItemPlacementDirty(boolean dirty) {
        mItemPlacementDirty = dirty;
    }

    public boolean isItemPlacementDirty() {
        return mItemPlacementDirty;
    }

    /** Drops a placement tried during a drag: the items go back to the cells they hold. */
    public void revertState() {
        requestLayout();
    }

    // Members that Folder$10 and RemoveViewTask use.

    /** A ring grows and fades over the first cell (the toolbox folder's first open, Folder$10 0), then goes (Folder$10 1). */
    public void addRingViewToCellLayoutAndAnimation() {
        SearchRingView ring = new SearchRingView(getContext());
        addView(ring, new LayoutParams(0, 0, 1, 1));
        android.animation.AnimatorSet anim = new android.animation.AnimatorSet();
        anim.playTogether(android.animation.ObjectAnimator.ofFloat(ring, View.SCALE_X, 0.6f, 1.2f),
                android.animation.ObjectAnimator.ofFloat(ring, View.SCALE_Y, 0.6f, 1.2f),
                android.animation.ObjectAnimator.ofFloat(ring, View.ALPHA, 1f, 0f));
        anim.setDuration(SearchRingView.DURATION);
        anim.addListener(new Folder$10(this, ring, 1));
        anim.start();
    }

    /**
     * Adds a view at the cell of its layout params, when that cell lies on the grid; childId (-1: none) becomes its
     * id, index its place among the children (-1: last). markCells false: the view takes no cells (a tip).
     */
    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams params, boolean markCells) {
        if (params.cellX < 0 || params.cellX > mCountX - 1 || params.cellY < 0 || params.cellY > mCountY - 1) {
            return false;
        }
        if (childId != -1) {
            child.setId(childId);
        }
        params.markCells = markCells;
        addView(child, index, params);
        return true;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        updateOccupied();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        updateOccupied();
    }

    /** Marks again the cells that the views of the grid take. */
    private void updateOccupied() {
        for (boolean[] column : mOccupied) {
            java.util.Arrays.fill(column, false);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getLayoutParams() instanceof LayoutParams) || !((LayoutParams) child.getLayoutParams()).markCells) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            for (int x = Math.max(0, lp.cellX); x < Math.min(mCountX, lp.cellX + lp.cellHSpan); x++) {
                for (int y = Math.max(0, lp.cellY); y < Math.min(mCountY, lp.cellY + lp.cellVSpan); y++) {
                    mOccupied[x][y] = true;
                }
            }
        }
    }

    /** Finds the first free area of spanX by spanY cells, row by row from the top left; its cell goes to cellXY. */
    public boolean findCellForSpan(int spanX, int spanY, int[] cellXY) {
        for (int y = 0; y + spanY <= mCountY; y++) {
            for (int x = 0; x + spanX <= mCountX; x++) {
                if (isFree(x, y, spanX, spanY)) {
                    if (cellXY != null) {
                        cellXY[0] = x;
                        cellXY[1] = y;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    boolean isFree(int cellX, int cellY, int spanX, int spanY) {
        for (int x = cellX; x < cellX + spanX; x++) {
            for (int y = cellY; y < cellY + spanY; y++) {
                if (mOccupied[x][y]) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The views of the grid in reading order: row by row, left to right. */
    public ArrayList<View> getAllChildInReadingOrder() {
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            views.add(getChildAt(i));
        }
        java.util.Collections.sort(views, (a, b) -> {
            LayoutParams la = (LayoutParams) a.getLayoutParams();
            LayoutParams lb = (LayoutParams) b.getLayoutParams();
            return la.cellY != lb.cellY ? Integer.compare(la.cellY, lb.cellY) : Integer.compare(la.cellX, lb.cellX);
        });
        return views;
    }
}
