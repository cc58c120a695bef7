/*
 * Draws a round color swatch sized to the shorter side of its bounds. It paints a tiled pattern
 * disc behind translucent colors, then a stroked border ring, then a ring in the swatch color,
 * inset by half its stroke width. The constructor builds the pattern and highlight paints and sets
 * the color. setAlpha and setColorFilter affect only the border and pattern paints.
 */
package app.ui.colorswatch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class ColorCircleDrawable extends Drawable {
    public int color;
    public Paint highlightPaint = null;
    public Paint patternPaint = null;
    public final Paint borderPaint = new Paint();

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int centerX = bounds.centerX();
        int centerY = bounds.centerY();
        // The radius is half the shorter side. For example, bounds of 40 by 30 give a radius of 15
        // around the centre.
        int min = Math.min(bounds.width(), bounds.height()) / 2;
        // Translucent colors get a tiled background so the transparency is visible
        if (Color.alpha(this.color) < 255) {
            canvas.drawCircle(centerX, centerY, min - 0.6f, this.patternPaint);
        }
        canvas.drawCircle(centerX, centerY, min, this.borderPaint);
        Paint paint = this.highlightPaint;
        if (paint != null) {
            // Insetting by half the stroke keeps the whole ring inside the radius. At density 2
            // the stroke is 4 px, so the ring's centre line sits at radius minus 2.
            canvas.drawCircle(centerX, centerY, min - (paint.getStrokeWidth() / 2.0f), this.highlightPaint);
        }
    }

    @Override
    public final int getOpacity() {
        // Reports a fixed opacity code whatever the color, since the area outside the circle is
        // never painted.
        return -3;
    }

    @Override
    public final boolean isStateful() {
        return true;
    }

    /**
     * Claims to be stateful but ignores state changes, so pressing the swatch never triggers a
     * redraw.
     */
    @Override
    public final boolean onStateChange(int[] iArr) {
        return false;
    }

    @Override
    public final void setAlpha(int i) {
        this.borderPaint.setAlpha(i);
        this.patternPaint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.borderPaint.setColorFilter(colorFilter);
        this.patternPaint.setColorFilter(colorFilter);
    }

    public ColorCircleDrawable(Resources resources, int i) {
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        // The pattern comes from a drawable resource that must be a BitmapDrawable, otherwise the
        // cast fails. It is tiled in both directions.
        Bitmap bitmap = ((BitmapDrawable) resources.getDrawable(2131231150)).getBitmap();
        Paint paint = new Paint();
        this.patternPaint = paint;
        paint.setAntiAlias(true);
        this.patternPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        // The highlight stroke is 2 dp, converted to pixels using the screen density.
        paint2.setStrokeWidth(resources.getDisplayMetrics().density * 2.0f);
        paint2.setColor(i);
        this.highlightPaint = paint2;
        this.color = i;
        paint2.setColor(i);
        invalidateSelf();
    }
}
