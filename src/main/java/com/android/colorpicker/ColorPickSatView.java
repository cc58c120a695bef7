/*
 * Draws a saturation-brightness square for the hue in hsv[0] and reports the colour at a touch. A
 * white-to-hue gradient runs left to right, with transparent-to-black laid over it top to bottom.
 * onTouchEvent reverses that mapping, so the reported colour matches the pixel drawn under the
 * finger.
 */
package com.android.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.colorswatch.OnColorSelectedListener;

/**
 * The saturation field of the colour pickers (tab_color_content, ColorPickerDialogFragment): the
 * saturation (across) and brightness (down) of the hue in hsv; a touch tells colorListener the colour
 * under it.
 */
public class ColorPickSatView extends View {
    public OnColorSelectedListener colorListener;
    public float[] hsv = {0f, 1f, 1f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickSatView(Context context) {
        super(context);
    }

    public ColorPickSatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only hsv[0] is read here; its other two entries change neither the drawing nor the touch
        // result.
        int hue = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, Color.WHITE, hue, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero-sized view reports nothing, so the divisions below always have a nonzero divisor.
        if (getWidth() > 0 && getHeight() > 0 && colorListener != null) {
            float s = Math.max(0f, Math.min(event.getX() / getWidth(), 1f));
            // The top edge is full brightness: at height 200, y=50 gives 0.75.
            float v = 1f - Math.max(0f, Math.min(event.getY() / getHeight(), 1f));
            colorListener.onColorSelected(Color.HSVToColor(new float[]{hsv[0], s, v}));
        }
        return true;
    }
}
