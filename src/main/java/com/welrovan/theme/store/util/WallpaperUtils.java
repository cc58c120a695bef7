package com.welrovan.theme.store.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.IOException;

/** Wallpaper helpers of the theme store. */
public final class WallpaperUtils {
    private WallpaperUtils() {
    }

    /** The system wallpaper as a bitmap, or null when it cannot be read. */
    public static Bitmap getCurrentWallpaper(Context context) {
        try {
            Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        } catch (Exception e) {
            // no permission to read it, or no wallpaper
        }
        return null;
    }

    private static final String DIMENSION_PREFS = "wallpaper_dimension";

    /** The wallpaper size to aim for: two screens wide (the pages scroll over it), one screen high. */
    public static PointF getWallpaperSuggest(Resources resources, WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        int height = Math.max(metrics.widthPixels, metrics.heightPixels);
        return new PointF(width * 2, height);
    }

    /**
     * The part crop of bitmap (all of it when crop is null), scaled to cover size and cut to it
     * around the centre. Without a size the cropped part is returned as it is.
     */
    public static Bitmap cropWallpaperBitmap(Bitmap bitmap, PointF size, Rect crop) {
        Bitmap source = crop == null ? bitmap
                : Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
        if (size == null || size.x <= 0 || size.y <= 0) {
            return source;
        }
        float scale = Math.max(size.x / source.getWidth(), size.y / source.getHeight());
        int width = Math.min(source.getWidth(), Math.round(size.x / scale));
        int height = Math.min(source.getHeight(), Math.round(size.y / scale));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                width, height, matrix, true);
    }

    /** Sets bitmap as the home and lock screen wallpaper, asking for the size suggest. */
    public static void realSetWallpaper(Context context, Bitmap bitmap, PointF suggest) {
        realSetWallpaper(context, bitmap, suggest, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
    }

    /**
     * Sets bitmap as wallpaper of the screens in which (WallpaperManager.FLAG_SYSTEM 1 home,
     * FLAG_LOCK 2 lock screen), asking for the size suggest when given. Failures are printed.
     */
    public static void realSetWallpaper(Context context, Bitmap bitmap, PointF suggest, int which) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        try {
            if (suggest != null) {
                manager.suggestDesiredDimensions((int) suggest.x, (int) suggest.y);
            }
            manager.setBitmap(bitmap, null, true, which);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Remembers the wallpaper size the system was asked for. */
    public static void saveSuggestWallpaperDimension(Context context) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        context.getSharedPreferences(DIMENSION_PREFS, Context.MODE_PRIVATE).edit()
                .putInt("suggest_width", manager.getDesiredMinimumWidth())
                .putInt("suggest_height", manager.getDesiredMinimumHeight())
                .apply();
    }

    /** Remembers the size asked for the wallpaper made from the picture at path. */
    public static void saveSpecialSuggestWallpaperDimension(Context context, String path, PointF suggest) {
        context.getSharedPreferences(DIMENSION_PREFS, Context.MODE_PRIVATE).edit()
                .putString(path, (int) suggest.x + "x" + (int) suggest.y)
                .apply();
    }
}
