/*
 * Intercepts touches for a swipe-menu list in the control center before the library's own swipe
 * handling sees them. Gestures with two or more fingers are taken by the list. On a finger-down, a
 * previously swiped row is handled once another row is touched, and touches outside a row's
 * content view are passed to the children. All other events go on to the parent class.
 */
package Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import controlcenter.ControlCenterPrefs;

public class SwipeMenuRecyclerViewControlCenter extends SwipeMenuRecyclerView {

    public SwipeMenuRecyclerViewControlCenter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerViewControlCenter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Block multi touch.
        if (ev.getPointerCount() > 1)
            return true;

        int action = ev.getAction();
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            View view = findChildViewUnder(x, y);
            int position = getChildAdapterPosition(view);
            // mOldTouchedPosition and mOldSwipedLayout are inherited; c() runs on the old layout
            // only when a different row is touched and its a() returns true.
            if(position != mOldTouchedPosition) {
                if (mOldSwipedLayout != null && mOldSwipedLayout.a()) {
                    mOldSwipedLayout.c();
                }
            }
            RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(position);
            // Only rows whose holder is ControlCenterPrefs get the bounds check; any other holder
            // goes straight to the library's interception logic.
            if (viewHolder instanceof ControlCenterPrefs) {
                ControlCenterPrefs vh = (ControlCenterPrefs) viewHolder;
                View contentView = vh.contentView;
                // A content view inside the row is offset by the row's current top within the
                // list, so the bounds follow scrolling; a row that is its own content view
                // (ControlCenterItemList) has list coordinates already.
                int visibleHeight = contentView == view ? 0 : view.getTop();
                // For example, a row whose top is at 300 with a content view spanning 20 to 120
                // inside it can be intercepted only for y from 320 to 420. A touch outside that
                // returns false, so the child keeps it and the parent's swipe logic skips this
                // down event.
                if (x < contentView.getLeft() || x > contentView.getRight() || y < contentView.getTop() + visibleHeight || y > contentView.getBottom() + visibleHeight) {
                    return false;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
