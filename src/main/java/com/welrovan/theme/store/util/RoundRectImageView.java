/*
 * Clips the drawn image to a rounded rectangle rebuilt on every draw from the current view size
 * and the four radius fields, so changes to them show at the next redraw; when customRadius is
 * false the image draws unclipped.
 */
package com.welrovan.theme.store.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image clipped to a rectangle whose four corners have their own radii (px) once customRadius is set. */
public class RoundRectImageView extends AppCompatImageView {
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomLeftRadius;
    public int bottomRightRadius;
    public boolean customRadius;
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundRectImageView(Context context) {
        super(context);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (customRadius) {
            bounds.set(0, 0, getWidth(), getHeight());
            clip.reset();
            // Path radii come as x,y pairs clockwise from top-left, so bottom-right precedes
            // bottom-left.
            clip.addRoundRect(bounds, new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        // Drawing after the clip keeps the image inside it.
        super.onDraw(canvas);
    }
}
