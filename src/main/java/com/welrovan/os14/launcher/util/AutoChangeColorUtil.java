package com.welrovan.os14.launcher.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import app.widget.core.WallpaperPaletteCache;

/**
 * The wallpaper's palette for the automatic light/dark colours of the home screen (Folder$12.back).
 * As a Runnable (GeneralTaskRunnable 3's task) it reads the palette of the current wallpaper.
 */
public final class AutoChangeColorUtil implements Runnable {
    /** The palette of the current wallpaper; null until read, or when it cannot be read. */
    public static Palette mWallpaperPalette;

    private final Context context;

    public AutoChangeColorUtil(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        mWallpaperPalette = WallpaperPaletteCache.getInstance().loadPalette(context);
    }

    /** Light when the most common colour of the wallpaper is at least 85% lightness. */
    public static boolean isSuperLight(Palette palette) {
        return lightness(palette) >= 0.85f;
    }

    /** Dark when the most common colour of the wallpaper is at most 15% lightness. */
    public static boolean isSuperDark(Palette palette) {
        return lightness(palette) <= 0.15f;
    }

    private static float lightness(Palette palette) {
        Palette.Swatch dominant = palette.getDominantSwatch();
        if (dominant == null) {
            return 0.5f;
        }
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(dominant.getRgb() | Color.BLACK, hsl);
        return hsl[2];
    }
}
