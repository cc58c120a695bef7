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

    /**
     * Makes the blurred wallpaper that blurred backgrounds (folders, the drawer) draw: the current
     * wallpaper at a quarter of its size, box-blurred three times, handed to BlurWallpaperProvider.
     * Without a readable wallpaper nothing changes.
     */
    public static void buildWallpaperBlur(Context context) {
        Bitmap wallpaper = getCurrentWallpaper(context);
        if (wallpaper == null) {
            return;
        }
        int w = Math.max(1, wallpaper.getWidth() / 4);
        int h = Math.max(1, wallpaper.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(wallpaper, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, w, h, 4, true);
            boxBlur(pixels, w, h, 4, false);
        }
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        blur.BlurWallpaperProvider.getInstance(context).update(small);
    }

    /** One box blur pass of radius r along the rows (horizontal) or the columns. */
    private static void boxBlur(int[] px, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int[] out = new int[len];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = px[horizontal ? line * w + k : k * w + line];
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                out[i] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
            for (int i = 0; i < len; i++) {
                px[horizontal ? line * w + i : i * w + line] = out[i];
            }
        }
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
