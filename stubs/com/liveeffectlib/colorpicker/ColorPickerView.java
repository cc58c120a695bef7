// Stand-in for the HSV colour picker view of the maker's live-effect library (com.liveeffectlib, not served):
// a saturation/value square, a hue bar and, with alphaEnabled, an alpha bar; a touch picks the colour and tells
// listener. The shaders are made when drawn and dropped (set null) when the bars change.
package com.liveeffectlib.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    public boolean alphaEnabled;
    public Shader satValShader;
    public Shader hueShader;
    public Shader alphaShader;
    public OnColorChangedListener listener;
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 255;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF satValRect = new RectF();
    private final RectF hueRect = new RectF();
    private final RectF alphaRect = new RectF();

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    /** Shows color; with notify the listener is told. */
    public void setColor(int color, boolean notify) {
        alpha = alphaEnabled ? Color.alpha(color) : 255;
        Color.colorToHSV(color, hsv);
        satValShader = null;
        alphaShader = null;
        invalidate();
        if (notify && listener != null) {
            listener.onColorChanged(getColor());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (width * 0.8f));
    }

    private void layoutRects() {
        float bar = getHeight() * 0.1f;
        float gap = bar / 2;
        float bottom = getHeight() - (alphaEnabled ? bar + gap : 0);
        satValRect.set(0, 0, getWidth() - bar - gap, bottom);
        hueRect.set(getWidth() - bar, 0, getWidth(), bottom);
        alphaRect.set(0, getHeight() - bar, getWidth(), getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        layoutRects();
        if (satValShader == null) {
            Shader value = new LinearGradient(0, satValRect.top, 0, satValRect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
            Shader saturation = new LinearGradient(satValRect.left, 0, satValRect.right, 0, Color.WHITE,
                    Color.HSVToColor(new float[]{hsv[0], 1f, 1f}), Shader.TileMode.CLAMP);
            satValShader = new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY);
        }
        paint.setShader(satValShader);
        canvas.drawRect(satValRect, paint);
        if (hueShader == null) {
            int[] hues = new int[7];
            for (int i = 0; i < hues.length; i++) {
                hues[i] = Color.HSVToColor(new float[]{360f - i * 60f, 1f, 1f});
            }
            hueShader = new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hues, null, Shader.TileMode.CLAMP);
        }
        paint.setShader(hueShader);
        canvas.drawRect(hueRect, paint);
        if (alphaEnabled) {
            if (alphaShader == null) {
                int opaque = Color.HSVToColor(hsv);
                alphaShader = new LinearGradient(alphaRect.left, 0, alphaRect.right, 0, opaque & 0x00FFFFFF, opaque,
                        Shader.TileMode.CLAMP);
            }
            paint.setShader(alphaShader);
            canvas.drawRect(alphaRect, paint);
        }
        paint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        layoutRects();
        float x = event.getX();
        float y = event.getY();
        if (satValRect.contains(x, satValRect.centerY()) && y <= satValRect.bottom) {
            hsv[1] = clamp((x - satValRect.left) / satValRect.width());
            hsv[2] = 1f - clamp((y - satValRect.top) / satValRect.height());
        } else if (x >= hueRect.left && y <= hueRect.bottom) {
            hsv[0] = 360f - 360f * clamp((y - hueRect.top) / hueRect.height());
            satValShader = null;
        } else if (alphaEnabled && y >= alphaRect.top) {
            alpha = (int) (255 * clamp((x - alphaRect.left) / alphaRect.width()));
        } else {
            return super.onTouchEvent(event);
        }
        alphaShader = null;
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        return true;
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
