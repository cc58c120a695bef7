/*
 * Lays out its children side by side, each sized to the view less its padding and placed one full
 * view width apart, and scrolls horizontally between them. onInterceptTouchEvent claims a gesture
 * once it moves past the touch slop. onTouchEvent then drags the scroll and, on release, picks a
 * page from the fling velocity or the nearest page and passes it to snapToPage. snapToPage starts
 * a Scroller that computeScroll advances frame by frame. mCurrentPage changes when a snap starts,
 * not when it ends.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/** A row of full-size pages that the user swipes between; a swipe settles on the nearest page. */
public class PagedView extends ViewGroup {
    protected static final int TOUCH_STATE_REST = 0;
    protected static final int TOUCH_STATE_SCROLLING = 1;

    /**
     * This field is shared by the intercept and touch handlers, and only SCROLLING lets a move
     * scroll the pages.
     */
    protected int mTouchState = TOUCH_STATE_REST;
    protected int mCurrentPage;
    /**
     * This is the left padding, recorded at layout, and page scroll offsets are measured from it.
     */
    protected int mFirstChildLeft;
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mLastX;

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        // The threshold is four times the platform minimum, so only a fast flick turns a page, and
        // a slower release settles on the nearest page.
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 4;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    /** The page a swipe or a snap settles on (the current page is set when it starts). */
    public int getNextPage() {
        return mCurrentPage;
    }

    /**
     * A page's scroll is its left edge minus the first page's; with a view 1080 px wide, page 2
     * sits at 2160. An index with no child gives 0.
     */
    public int getScrollForPage(int index) {
        View child = getChildAt(index);
        return child == null ? 0 : child.getLeft() - mFirstChildLeft;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Pages are measured to exactly the content area, the width and height less padding,
        // whatever their own layout params ask for.
        int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        mFirstChildLeft = left;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            // The step is the full view width (r - l), not the child's width, so the padding shows
            // as a gap between neighbouring pages.
            left += r - l;
        }
        // The scroll is reset only when the size or position changed, which keeps the current page
        // in view after a resize.
        if (changed) {
            scrollTo(getScrollForPage(mCurrentPage), 0);
        }
    }

    public void snapToPage(int page) {
        // The page is clamped to 0..childCount-1, and with no children min gives -1 and max lifts
        // it to 0. Setting it before the scroll runs is why getNextPage can return it.
        mCurrentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        int dx = getScrollForPage(mCurrentPage) - getScrollX();
        // The duration in ms equals the distance in px, capped at 400: a 300 px move takes 300 ms,
        // and a full 1080 px page takes 400 ms.
        mScroller.startScroll(getScrollX(), 0, dx, 0, Math.min(Math.abs(dx), 400));
        invalidate();
    }

    public void setCurrentPage(int page) {
        // Stops any running snap first; otherwise computeScroll would keep pulling the view toward
        // the old target.
        mScroller.forceFinished(true);
        mCurrentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        scrollTo(getScrollForPage(mCurrentPage), 0);
    }

    /** Puts the scroll back on the current page (after a change of the pages or of their size). */
    public void updateCurrentPageScroll() {
        // Skips the scroll when mCurrentPage no longer names a child.
        if (mCurrentPage >= 0 && mCurrentPage < getChildCount()) {
            mScroller.forceFinished(true);
            scrollTo(getScrollForPage(mCurrentPage), 0);
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while a snap runs, and each frame scrolls to the Scroller's
        // x and asks for another frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                // A down during a running snap is claimed at once, so the user can catch a page
                // while it is still moving.
                mTouchState = mScroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchState == TOUCH_STATE_REST && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mTouchState = TOUCH_STATE_SCROLLING;
                    mLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchState == TOUCH_STATE_SCROLLING) mTouchState = TOUCH_STATE_REST;
                break;
        }
        // Returning true takes the rest of the gesture away from the pages' own children.
        return mTouchState == TOUCH_STATE_SCROLLING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker is created on the first event of a gesture and recycled on up or cancel.
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchState == TOUCH_STATE_REST && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mTouchState = TOUCH_STATE_SCROLLING;
                }
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    // Scrolls by the finger's change since the last event, so moving the finger
                    // left (smaller x) scrolls toward later pages.
                    scrollBy((int) (mLastX - ev.getX()), 0);
                }
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // In free scroll nothing snaps, so the view stays wherever the drag left it.
                if (mTouchState == TOUCH_STATE_SCROLLING && !mFreeScroll) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    int page = mCurrentPage;
                    // Avoids dividing by zero before the first layout.
                    int width = getWidth() == 0 ? 1 : getWidth();
                    // A negative x velocity is a leftward flick and goes one page on. For a slow
                    // release with width 1080 and scrollX 1700, round(1.57) picks page 2.
                    if (velocity < -mMinFlingVelocity) page++;
                    else if (velocity > mMinFlingVelocity) page--;
                    else page = Math.round((float) getScrollX() / width);
                    snapToPage(page);
                }
                mTouchState = TOUCH_STATE_REST;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return true;
    }

    /** Scrolls to the page (a tapped page-indicator dot, Folder$2 8). */
    public void moveToScreen(int page) {
        snapToPage(page);
    }

    /** In free scroll a swipe stops where the finger leaves it: it does not settle on a page. */
    protected boolean mFreeScroll;

    public void enableFreeScroll() {
        mFreeScroll = true;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's LayoutParams are accepted, and others are converted below keeping only
        // width and height.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    /** A page's layout params: disableVisible is set on a page that the user hid. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public boolean disableVisible;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
