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
        dot.setColor(com.welrovan.os14.launcher.setting.data.SettingData.getPageIndicatorColor(getContext()));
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

    /** The pages the dots stand for: a tapped dot (Folder$2 8) becomes the current one and its page shows. */
    private PagedView mPagedView;

    public void setPagedView(PagedView pagedView) {
        mPagedView = pagedView;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new Folder$2(this, 8));
        }
        setActiveMarker(pagedView.getCurrentPage(), -1);
    }

    /** The current page's dot shows selected. */
    public void setActiveMarker(int active, int previous) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == active);
        }
    }

    public static PagedView getPagedView(PageIndicator indicator) {
        return indicator.mPagedView;
    }

    public static java.util.ArrayList<View> getMarkers(PageIndicator indicator) {
        java.util.ArrayList<View> markers = new java.util.ArrayList<>();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            markers.add(indicator.getChildAt(i));
        }
        return markers;
    }
}
