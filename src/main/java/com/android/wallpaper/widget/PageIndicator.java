package com.android.wallpaper.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.R;

/** A row of dots, one per page; the dot of the current page is drawn opaque, the others faded. */
public class PageIndicator extends LinearLayout {
    private static final float INACTIVE_ALPHA = 0.3f;
    private int currentPage;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Adds or removes dots so that there is one per page. */
    public void setPageCount(int count) {
        int width = getResources().getDimensionPixelSize(R.dimen.page_indicator_width);
        int height = getResources().getDimensionPixelSize(R.dimen.page_indicator_height);
        while (getChildCount() < count) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            ImageView view = new ImageView(getContext());
            view.setImageDrawable(dot);
            LayoutParams params = new LayoutParams(width, height);
            params.setMargins(width / 2, 0, width / 2, 0);
            addView(view, params);
        }
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        setCurrentPage(Math.min(currentPage, Math.max(count - 1, 0)));
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == page ? 1.0f : INACTIVE_ALPHA);
        }
    }

    /** The page indicator's select(page) (ActionDispatcher 9): setCurrentPage under that name. */
    public void select(int page) {
        setCurrentPage(page);
    }
}
