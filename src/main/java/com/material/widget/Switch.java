/*
 * Draws a pill-shaped track, green while checked and grey otherwise, with a white circle whose
 * centre follows thumbPosition. setChecked records where and when a slide starts and posts the
 * updater; stopAnimation clears the running flag and drops any pending updater post.
 */
package com.material.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import app.ads.TaskRunnable;

/**
 * An on/off switch whose thumb slides between 0 (off) and 1 (on) over animDuration ms; the frames are
 * advanced by TaskRunnable 4 (the updater) until the slide ends.
 */
public class Switch extends View {
    public static final int DEFAULT_STYLE = 0;
    public final TaskRunnable updater = new TaskRunnable(this, 4);
    public long startTime;
    public float animDuration = 150f;
    public Interpolator interpolator = new DecelerateInterpolator();
    public float thumbPosition;
    public float startPosition;
    public boolean checked;
    public boolean running;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        // Setting the state it already has is a no-op, so no slide restarts and nothing is posted.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // The thumb's current place, which may be part-way through an earlier slide, becomes the
        // new slide's starting point.
        startPosition = thumbPosition;
        // Uptime is the time base here, so changes to the wall clock do not move the elapsed time.
        startTime = SystemClock.uptimeMillis();
        running = true;
        post(updater);
    }

    public void stopAnimation() {
        running = false;
        removeCallbacks(updater);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        // The track colour follows checked at once and is not blended during the slide.
        paint.setColor(checked ? 0xFF34C759 : 0xFFE5E5EA);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        // The centre runs from radius to width minus radius: with width 100 and height 40 it goes
        // from x 20 at position 0 to x 80 at position 1, and the circle's radius is 17.
        canvas.drawCircle(radius + thumbPosition * (getWidth() - 2 * radius), radius, radius * 0.85f, paint);
    }
}
