/*
 * Draws a tap ripple over the frame's content, driven by the draw pass rather than an animator.
 * Lifting a finger on an enabled, idle view stores the point and resets timer. Each later draw
 * paints one larger circle and schedules the next draw frameRate ms later.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.handlers.RippleCompleteListener;

/**
 * A frame that, when tapped, draws a circle growing from the touch point over its content and
 * tells rippleCompleteListener once the circle has covered the view.
 */
public class RippleView extends FrameLayout {
    public RippleCompleteListener rippleCompleteListener;
    public int rippleDuration = 300;
    public int frameRate = 10;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean animationRunning;
    public int timer;
    public float x;
    public float y;
    public float radiusMax;
    /**
     * Posted after each drawn frame to ask for the next draw, which is what moves the ripple
     * forward.
     */
    private final Runnable frame = this::invalidate;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout otherwise skips its own draw, so the circle would never be painted.
        setWillNotDraw(false);
        setClickable(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x5AFFFFFF);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The diagonal is used so that a full-radius circle covers the whole view from any touch
        // point.
        radiusMax = (float) Math.hypot(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled() && !animationRunning) {
            animateRipple(event.getX(), event.getY());
        }
        return super.onTouchEvent(event);
    }

    /** Starts a ripple from (x, y); taps while one is running are ignored. */
    public void animateRipple(float x, float y) {
        this.x = x;
        this.y = y;
        timer = 0;
        animationRunning = true;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!animationRunning) return;
        // With 300 ms and 10 ms frames, the ripple ends at timer 30, and the invalidate redraws
        // the view without the circle.
        if (timer * frameRate >= rippleDuration) {
            animationRunning = false;
            timer = 0;
            invalidate();
            if (rippleCompleteListener != null) {
                rippleCompleteListener.onComplete(this);
            }
            return;
        }
        postDelayed(frame, frameRate);
        // The radius grows linearly; at timer 15 it is 15*10/300, half of radiusMax.
        canvas.drawCircle(x, y, radiusMax * timer * frameRate / rippleDuration, paint);
        timer++;
    }
}
