package app.ripple;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import app.ads.ActionRunnable;

/**
 * A touch ripple drawn as a tinted background and a growing circle. Its frames are advanced by ActionRunnable 27
 * (the updater), which moves state on: -1 and 0 run the enter (or, for rippleType 4, the fade-out) step, 1 the grow
 * step; any other state is at rest.
 */
public class RippleDrawable3 extends Drawable {
    public int state;
    public final ActionRunnable updater = new ActionRunnable(this, 27);
    public long startTime;
    public int rippleDuration = 300;
    public int backgroundDuration = 300;
    public int rippleType;
    public final PointF touchPoint = new PointF();
    public float maxRadius;
    public Interpolator inInterpolator = new DecelerateInterpolator();
    public Interpolator outInterpolator = new DecelerateInterpolator();
    public int backgroundColor = 0x40000000;
    public int rippleColor = 0x40000000;
    public float backgroundAlpha;
    public float rippleAlpha;
    private float rippleX;
    private float rippleY;
    private float rippleRadius;
    private boolean running;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setRipple(float x, float y, float radius) {
        rippleX = x;
        rippleY = y;
        rippleRadius = radius;
    }

    /** The step states (-1, 0 after a start, 1) keep the frames coming; the rest stop them. */
    public void changeState(int newState) {
        state = newState;
        running = newState == -1 || newState == 1;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(backgroundColor);
        paint.setAlpha(Math.round(backgroundAlpha * 255));
        canvas.drawRect(getBounds(), paint);
        if (rippleRadius > 0) {
            paint.setColor(rippleColor);
            paint.setAlpha(Math.round(rippleAlpha * Color.alpha(rippleColor)));
            canvas.drawCircle(rippleX, rippleY, rippleRadius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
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
