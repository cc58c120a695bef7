/*
 * Draws a white stroked arc starting at twelve o'clock, whose sweep is 360 degrees times progress.
 * A one-second linear animator from 1 to 0, with a LoadingAnimListener of kind 1 attached, runs
 * only while the view is attached. Detaching cancels it, and each attach starts it again from the
 * beginning.
 */
package com.welrovan.os14.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.anim.LoadingAnimListener;

/**
 * A ring that empties while something loads. {@link #progress} runs from 1 to 0 and the ring's
 * sweep follows it; the listener cancels {@link #animator} when progress reaches 0.
 */
public class LoadingCircle extends View {
    public float progress = 1.0f;
    public final ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public LoadingCircle(Context context) {
        this(context, null);
    }

    public LoadingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A 3 dp stroke in pixels; for example, density 2 gives 6 px.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
        animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setDuration(1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new LoadingAnimListener(1, this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // start() begins again from 1, so each reattach shows a full ring emptying once more.
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half its width keeps the whole ring
        // inside the view; a 6 px stroke is inset 3 px on each side.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90 degrees starts at the top. Progress 0.25 sweeps 90 degrees clockwise, and progress 0
        // draws nothing.
        canvas.drawArc(bounds, -90.0f, 360.0f * progress, false, paint);
    }
}
