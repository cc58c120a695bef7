package com.welrovan.theme.store;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.handlers.TransformGestureListener;

/**
 * The wallpaper preview that the set-wallpaper screen moves and scales (layout set_wallpaper_activity).
 * A picture wider than the view is scaled to the view's height and can be panned sideways: drags move
 * it within [minTranslateX, 0], flings animate progress (0 = left edge, 1 = right edge) through PROGRESS
 * (TransformGestureListener).
 */
public class TransformSetImageView extends ImageView {
    public static final Property<TransformSetImageView, Float> PROGRESS =
            new Property<TransformSetImageView, Float>(Float.class, "progress") {
                @Override
                public Float get(TransformSetImageView view) {
                    return view.progress;
                }

                @Override
                public void set(TransformSetImageView view, Float value) {
                    view.setProgress(value);
                }
            };

    public float progress;
    public Animator animator;
    public final Matrix transformMatrix = new Matrix();
    public float minTranslateX;
    private final GestureDetector gestureDetector;

    public TransformSetImageView(Context context) {
        this(context, null);
    }

    public TransformSetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new TransformGestureListener(this));
    }

    /** Scales the picture to the view's height; a picture wider than the view can then be panned. */
    private void fitHeight() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float scale = (float) getHeight() / drawable.getIntrinsicHeight();
        minTranslateX = Math.min(0f, getWidth() - drawable.getIntrinsicWidth() * scale);
        if (minTranslateX < 0f) {
            setScaleType(ScaleType.MATRIX);
            transformMatrix.setScale(scale, scale);
            setProgress(progress);
        }
    }

    /** Pans the picture to progress (0 = its left edge, 1 = its right edge). */
    public void setProgress(float value) {
        progress = value;
        float[] values = new float[9];
        transformMatrix.getValues(values);
        transformMatrix.postTranslate(value * minTranslateX - values[Matrix.MTRANS_X], 0f);
        setImageMatrix(transformMatrix);
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
