package com.welrovan.os14.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The content panel of a built-in widget (R.id.widgetview under the widget's label): a rounded card filled with a
 * top-to-bottom gradient from backgroundStartColor to backgroundEndColor (both transparent by default).
 */
public class OSWidgetContainer extends FrameLayout {
    public int backgroundStartColor = 0;
    public int backgroundEndColor = 0;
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
        if (backgroundStartColor != 0 || backgroundEndColor != 0) {
            mRect.set(0, 0, getWidth(), getHeight());
            mPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), backgroundStartColor, backgroundEndColor,
                    Shader.TileMode.CLAMP));
            float radius = Math.min(getWidth(), getHeight()) * 0.12f;
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
        super.onDraw(canvas);
    }
}
