package com.android.customization.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/** A scroll view that keeps one child (currentStickyView) pinned stickyOffset below its top while it scrolls (tiles.DispatchRunnable 17 redraws it). */
public class StickyScrollView extends ScrollView {
    public View currentStickyView;
    public int stickyOffset;

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view's left edge in the scroll content's coordinates. */
    public int getLeftRelativeToChild(View view) {
        int left = view.getLeft();
        while (view.getParent() != getChildAt(0) && view.getParent() instanceof View) {
            view = (View) view.getParent();
            left += view.getLeft();
        }
        return left;
    }
}
