/*
 * Lets one outside listener follow this NestedScrollView's scroll position. onScrollChanged lets
 * the base class handle the scroll first, then passes the new and old offsets, with the view
 * itself, to whichever ScrollViewListener was set last.
 */
package com.example.search.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** The scroll view of the search screen (its top sites and hot words). */
public class ObservableNestedScrollView extends NestedScrollView {
    /** Hears each scroll of the view. */
    public interface ScrollViewListener {
        void onScrollChanged(ObservableNestedScrollView view, int x, int y, int oldX, int oldY);
    }

    /**
     * Only one listener is held: setting another replaces it, and null stops the callbacks.
     */
    private ScrollViewListener scrollViewListener;

    public ObservableNestedScrollView(Context context) {
        super(context);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
