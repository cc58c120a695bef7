package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The bar over the pages that shows the search field, or the drop targets while an item is dragged. */
public class SearchDropTargetBar extends FrameLayout {
    public SearchDropTargetBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideSearchBar() {
        setVisibility(INVISIBLE);
    }
}
