package com.welrovan.os14.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * The content panel of a built-in widget (R.id.widgetview under the widget's label): a rounded card filled with a
 * top-to-bottom gradient from backgroundStartColor to backgroundEndColor (both transparent by default), or, where a
 * widget gives one colour per mode, backgroundColor (day) or darkBackgroundColor (night mode).
 */
public class OSWidgetContainer extends FrameLayout {
    public int backgroundStartColor = 0;
    public int backgroundEndColor = 0;
    public int backgroundColor = 0;
    public int darkBackgroundColor = 0;
    /** The content's shift inside the card and a size that overrides the measured one; -1: none. */
    public int offsetX = 0;
    public int offsetY = 0;
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public OSWidgetContainer(Context context) {
        this(context, null);
    }

    public OSWidgetContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int modeColor = SettingData.getNightModeEnable(getContext()) ? darkBackgroundColor : backgroundColor;
        if (backgroundStartColor != 0 || backgroundEndColor != 0 || modeColor != 0) {
            mRect.set(0, 0, getWidth(), getHeight());
            if (modeColor != 0) {
                mPaint.setShader(null);
                mPaint.setColor(modeColor);
            } else {
                mPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), backgroundStartColor, backgroundEndColor,
                        Shader.TileMode.CLAMP));
            }
            float radius = Math.min(getWidth(), getHeight()) * 0.12f;
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
        super.onDraw(canvas);
    }
}
