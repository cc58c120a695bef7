package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** The row of dots under the pages, one per page; a hidden page's dot is dimmed. */
public class PageIndicator extends LinearLayout {
    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER);
    }

    /** Adds the dot of a new page, after the others. */
    public void addMarker() {
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        View marker = new View(getContext());
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFFFFFF);
        marker.setBackground(dot);
        LayoutParams lp = new LayoutParams(size, size);
        lp.setMargins(size / 2, 0, size / 2, 0);
        addView(marker, lp);
    }

    /** Shows the dot of a page as the page shows: dimmed while the page is hidden. */
    public void updateVisible(int page, boolean visible) {
        View marker = getChildAt(page);
        if (marker != null) {
            marker.setAlpha(visible ? 1f : 0.3f);
        }
    }
}
