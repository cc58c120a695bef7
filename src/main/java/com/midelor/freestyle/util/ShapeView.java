/*
 * Holds a style and a scale. setStyle redraws with the new style, and onDraw passes the canvas and
 * view size to the style, drawing nothing while none is set.
 */
package com.midelor.freestyle.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.freestyle.style.FreeStyle;

/** Draws a FreeStyle widget's style at scale (applyScale takes a new scale into the view). */
public class ShapeView extends View {
    public FreeStyle style;
    public float scale = 1f;

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(FreeStyle style) {
        this.style = style;
        invalidate();
    }

    /**
     * Changing scale alone has no visible effect; this copies it onto both view axes.
     */
    public void applyScale() {
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (style != null) {
            style.draw(canvas, getWidth(), getHeight());
        }
    }
}
