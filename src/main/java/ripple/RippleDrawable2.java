/*
 * Draws one filled circle centred in the bounds, and progress sets its radius and fade. No code in
 * this class changes progress or reads startTime, duration or running. progress must therefore be
 * advanced and the drawable invalidated from outside.
 */
package ripple;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.ads.TaskRunnable;

/**
 * A ripple that spreads from the centre and fades out over duration ms; its frames are advanced by TaskRunnable 16
 * (the updater) until progress reaches 1.
 */
public class RippleDrawable2 extends Drawable {
    public final TaskRunnable updater = new TaskRunnable(this, 16);
    public long startTime;
    public float duration = 300f;
    public float progress;
    public boolean running;
    public int color = 0x40000000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas) {
        if (progress <= 0f) {
            return;
        }
        Rect bounds = getBounds();
        // The radius grows to half the larger side: bounds of 200x100 at progress 0.5 give a
        // radius of 50.
        float radius = Math.max(bounds.width(), bounds.height()) / 2f * progress;
        paint.setColor(color);
        // The alpha starts from color's top byte, 0x40 = 64. At progress 0.75 it becomes
        // round(0.25*64) = 16, and at 1 it becomes 0.
        paint.setAlpha(Math.round((1f - progress) * (color >>> 24)));
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // The next draw overwrites this alpha.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
