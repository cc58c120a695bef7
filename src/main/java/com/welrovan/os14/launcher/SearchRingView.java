/*
 * Paints one stroked white circle, centred and as large as the view's smaller side allows, with no
 * animation of its own.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** A white ring drawn in the middle of a cell, to point at it (CellLayout.addRingViewToCellLayoutAndAnimation). */
public class SearchRingView extends View {
    static final int DURATION = 800;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SearchRingView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFFFFFFFF);
        // The stroke is 4 dp, scaled by the display density into pixels.
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke straddles its path, so half its width is taken off: a 100 px view with an 8 px
        // stroke gives radius 46, outer edge 50.
        float radius = (Math.min(getWidth(), getHeight()) - mPaint.getStrokeWidth()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }
}
