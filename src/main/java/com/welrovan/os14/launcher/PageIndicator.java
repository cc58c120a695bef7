package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/** A dot per page of a PagedView; a tapped dot (Folder$2 8) becomes the active one and its page shows. */
public class PageIndicator extends LinearLayout {
    private final ArrayList<View> mMarkers = new ArrayList<>();
    private PagedView mPagedView;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One dot per page of pagedView, the current page's active. */
    public void setup(PagedView pagedView) {
        mPagedView = pagedView;
        removeAllViews();
        mMarkers.clear();
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pagedView.getChildCount(); i++) {
            View marker = new View(getContext());
            marker.setBackgroundColor(0xFFFFFFFF);
            marker.setOnClickListener(new Folder$2(this, 8));
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(marker, lp);
            mMarkers.add(marker);
        }
        setActiveMarker(pagedView.getCurrentPage(), -1);
    }

    public void setActiveMarker(int active, int previous) {
        for (int i = 0; i < mMarkers.size(); i++) {
            mMarkers.get(i).setAlpha(i == active ? 1f : 0.4f);
        }
    }

    public static PagedView getPagedView(PageIndicator indicator) {
        return indicator.mPagedView;
    }

    public static ArrayList<View> getMarkers(PageIndicator indicator) {
        return indicator.mMarkers;
    }
}
