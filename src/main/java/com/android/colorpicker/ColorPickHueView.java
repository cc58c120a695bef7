/*
 * Draws a left-to-right rainbow strip and turns the x position of a touch into a colour. onDraw
 * and onTouchEvent both use the shared saturation at full brightness, so the colour reported under
 * a finger matches the strip drawn there.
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
 * The hue strip of the colour pickers (tab_color_content, ColorPickerDialogFragment): drawn at the
 * current saturation; a touch picks the hue under it and tells colorListener the colour.
 */
public class ColorPickHueView extends View {
    public OnColorSelectedListener colorListener;
    public float saturation = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickHueView(Context context) {
        super(context);
    }

    public ColorPickHueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            // Seven stops 60 degrees apart run from red back to red, so both ends of the strip are
            // red.
            colors[i] = Color.HSVToColor(new float[]{i * 60f, saturation, 1f});
        }
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() > 0 && colorListener != null) {
            // The clamp means a drag past either edge still gives a hue; at width 300, x=150 gives
            // 180 degrees, which is cyan.
            float x = Math.max(0f, Math.min(event.getX(), getWidth()));
            colorListener.onColorSelected(Color.HSVToColor(new float[]{360f * x / getWidth(), saturation, 1f}));
        }
        return true;
    }
}
