package com.welrovan.theme.store.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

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
}
