package com.welrovan.os14.launcher.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import blur.BlurWallpaperProvider;
import wallpaper.WallpaperOffsetListener;

/**
 * A background that shows the part of the (blurred) wallpaper lying behind its view. The view tells it where it
 * stands on the screen (setPositionX/Y); while listening it follows the wallpaper's scroll offset and redraws
 * mOffsetUpdate, the view it is the background of.
 */
public class BlurDrawable extends Drawable implements WallpaperOffsetListener {
    private final BlurWallpaperProvider mProvider;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int mPositionX;
    private int mPositionY;
    private boolean mListening;
    /** The view to redraw when the wallpaper offset changes. */
    public View mOffsetUpdate;
    /** True when the wallpaper behind is light, so text over it is drawn dark; told to onColorModeChange. */
    public boolean darkTextMode;
    public ColorModeListener onColorModeChange;

    /** Hears which text colour suits the blurred wallpaper behind. */
    public interface ColorModeListener {
        void refresh(boolean darkTextMode);
    }

    public BlurDrawable(Context context) {
        mProvider = BlurWallpaperProvider.getInstance(context);
    }

    public void startListening() {
        if (!mListening) {
            mListening = true;
            mProvider.listeners.add(this);
        }
    }

    public void stopListening() {
        if (mListening) {
            mListening = false;
            mProvider.listeners.remove(this);
        }
    }

    @Override
    public void onOffsetChanged(float offsetX) {
        invalidateSelf();
        if (mOffsetUpdate != null) {
            mOffsetUpdate.invalidate();
        }
    }

    public void setPositionX(int x) {
        if (mPositionX != x) {
            mPositionX = x;
            invalidateSelf();
        }
    }

    public void setPositionY(int y) {
        if (mPositionY != y) {
            mPositionY = y;
            invalidateSelf();
        }
    }

    public void setOpacity(int alpha) {
        setAlpha(alpha);
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap wallpaper = mProvider.wallpaper;
        if (wallpaper == null || wallpaper.isRecycled()) {
            return;
        }
        // The wallpaper scrolls over its width beyond the screen: offset 0..1 of that extra width.
        int extra = Math.max(0, mProvider.wallpaperWidth - mProvider.displayMetrics.widthPixels);
        float left = -mPositionX - mProvider.offsetX * extra;
        canvas.save();
        canvas.clipRect(getBounds());
        canvas.translate(getBounds().left, getBounds().top);
        canvas.drawBitmap(wallpaper, left, -mPositionY, mPaint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
