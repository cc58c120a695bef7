/*
 * Draws two effects in one view, both centred and both capped at half the view's smaller side.
 * startAnim runs an endless 0→1 animator whose value, phase, staggers RINGS stroked rings in
 * onDraw. The static setters set the radius and alpha of one filled circle, which dispatchDraw
 * paints after onDraw and so over the rings.
 */
package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The set-default-launcher screen's background animation: white rings that grow from the centre and fade, one
 * after the other, from startAnim() until destroy().
 */
public class RippleAnimView extends View {
    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public RippleAnimView(Context context) {
        this(context, null);
    }

    public RippleAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(0xFFFFFFFF);
    }

    public void startAnim() {
        // Cancelling any running animator first keeps repeated calls from stacking animators that
        // all invalidate.
        destroy();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2400L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void destroy() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the smaller side, so the widest ring still fits inside the view.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RINGS; i++) {
            // Each ring is offset by i/3 and wraps at 1, so with phase 0.5 the rings sit at t 0.5,
            // 0.833 and 0.167, drawn with alpha 127, 42 and 212.
            float t = (phase + i / (float) RINGS) % 1f;
            paint.setAlpha((int) (255 * (1f - t)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * t, paint);
        }
    }

    // One press ripple (Launcher62 case 4): a filled circle that grows to the view's half size as it fades.
    private int radius;
    private int alphaValue;
    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static void setRadius(RippleAnimView view, int radius) {
        view.radius = radius;
    }

    public static int getMaxRadius(RippleAnimView view) {
        return Math.min(view.getWidth(), view.getHeight()) / 2;
    }

    public static void setAlphaValue(RippleAnimView view, int alpha) {
        view.alphaValue = alpha;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // radius starts at 0, so nothing is drawn here until setRadius gives it a positive value.
        if (radius > 0) {
            ripplePaint.setColor(0xFFFFFFFF);
            ripplePaint.setAlpha(alphaValue);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ripplePaint);
        }
    }
}
