package com.welrovan.os14.launcher;

import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

/**
 * The fast-scroll thumb of a recycler view: its paint, its place (top-left, in the view) and its size. Folder$16 1
 * animates the thumb's colour and redraws only the thumb's rectangle.
 */
public class BaseRecyclerViewFastScrollBar {
    public final View mRv;
    public final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Point mThumbOffset = new Point();
    public int mThumbWidth;
    public int mThumbHeight;

    public BaseRecyclerViewFastScrollBar(View rv) {
        mRv = rv;
    }
}
