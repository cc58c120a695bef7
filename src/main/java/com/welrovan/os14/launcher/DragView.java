package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The picture of an item while it is dragged over the drag layer: it is lifted (scaled up a little by
 * runDragAnimation, SettingsAnimeRunnable's default case, once it is attached).
 */
public class DragView extends View {
    /** The scale of a lifted item. */
    static final float LIFT_SCALE = 1.1f;
    static final int LIFT_DURATION = 110;

    private final Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ValueAnimator mAnim = ValueAnimator.ofFloat(1f, LIFT_SCALE);

    public DragView(Context context, Bitmap bitmap) {
        super(context);
        mBitmap = bitmap;
        mAnim.setDuration(LIFT_DURATION);
        mAnim.addUpdateListener(animation -> {
            float scale = (Float) animation.getAnimatedValue();
            setScaleX(scale);
            setScaleY(scale);
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mBitmap.getWidth(), mBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, 0f, 0f, mPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new SettingsAnimeRunnable(this, 1));
    }

    /** Lifts the item: it grows to LIFT_SCALE. */
    public static void runDragAnimation(DragView view) {
        view.mAnim.start();
    }

    // Members that Folder$8 4 (the drag view's step towards the finger) uses.
    /** Where the finger is, and the point of the view under it (registration) plus an offset. */
    public float mTouchX;
    public float mTouchY;
    private int mRegistrationX;
    private int mRegistrationY;
    private float mOffsetX;
    private float mOffsetY;
    /** The most the view moves per step (10 ms) towards the finger. */
    public int mDelta = 10;

    public static int getRegistrationX(DragView view) {
        return view.mRegistrationX;
    }

    public static int getRegistrationY(DragView view) {
        return view.mRegistrationY;
    }

    public static float getOffsetX(DragView view) {
        return view.mOffsetX;
    }

    public static float getOffsetY(DragView view) {
        return view.mOffsetY;
    }

    /** The step towards the finger (Folder$8 4), which posts itself again every 10 ms. */
    private final Runnable mMoveRunnable = new Folder$8(this, 4);

    public static Runnable getMoveRunnable(DragView view) {
        return view.mMoveRunnable;
    }
}
