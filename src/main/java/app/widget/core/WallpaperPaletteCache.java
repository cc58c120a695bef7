/*
 * A lazily created shared instance computes a Palette once. It tries, in order, the wallpaper's
 * reported primary colour, a live wallpaper's reported colours, and finally a bitmap of a static
 * wallpaper when storage permission is held. isDarkPalette rates a palette by swatch population
 * and keeps its answer. Neither result is cleared anywhere in this class. Both methods recheck
 * their cached value inside a lock on the class, so concurrent first calls compute only once.
 */
package app.widget.core;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import utils.IconBitmapUtils;

import app.calendar.FileUtils;

import java.util.ArrayList;

/**
 * Caches the palette of the current wallpaper and whether that palette is dark.
 */
public final class WallpaperPaletteCache {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile WallpaperPaletteCache instance;

    public Palette palette = null;
    /**
     * A one-slot holder where null means not yet computed, so a false answer is cached as well as
     * a true one.
     */
    public final Boolean[] darkCache = new Boolean[1];

    public static WallpaperPaletteCache getInstance() {
        if (instance == null) {
            synchronized (WallpaperPaletteCache.class) {
                if (instance == null) {
                    instance = new WallpaperPaletteCache();
                }
            }
        }
        return instance;
    }

    public Palette loadPalette(Context context) {
        if (palette != null) {
            return palette;
        }
        synchronized (WallpaperPaletteCache.class) {
            if (palette != null) {
                Palette cached = palette;
                return cached;
            }
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            if (IconBitmapUtils.wallpaperColorsSupported) {
                WallpaperColors colors = androidx.webkit.internal.c_2.a(wallpaperManager);
                // A single swatch made from the primary colour, with population 5, becomes the
                // whole palette.
                if (colors != null && colors.getPrimaryColor() != null) {
                    ArrayList swatches = new ArrayList();
                    Palette.Swatch swatch = new Palette.Swatch(colors.getPrimaryColor().toArgb(), 5);
                    swatches.add(swatch);
                    palette = Palette.from(swatches);
                }
            }
            // Reached when wallpaper colours are unsupported or gave no primary colour.
            if (palette == null) {
                try {
                    // Live wallpaper: only its reported colors can be used, and this call returns null
                    if (wallpaperManager.getWallpaperInfo() != null) {
                        if (IconBitmapUtils.liveWallpaperColorsSupported) {
                            WallpaperColors colors = androidx.webkit.internal.c_2.a(wallpaperManager);
                            if (colors != null) {
                                if (colors.getPrimaryColor() != null) {
                                    ArrayList swatches = new ArrayList();
                                    Palette.Swatch swatch = new Palette.Swatch(colors.getPrimaryColor().toArgb(), 5);
                                    swatches.add(swatch);
                                    palette = Palette.from(swatches);
                                }
                            }
                        } else {
                            palette = null;
                        }
                        return null;
                    }
                } catch (Exception e) {
                    // Any exception while checking or querying a live wallpaper leaves no palette
                    // and returns null.
                    palette = null;
                    return null;
                }
            }
            if (palette == null) {
                // The wallpaper bitmap is read only with storage permission. Without it the result
                // stays null, and the next call tries again because nothing was cached.
                if (FileUtils.hasStoragePermission(context)) {
                    Bitmap bitmap = null;
                    try {
                        // Only a static wallpaper is decoded. forgetLoadedWallpaper drops the
                        // manager's loaded copy so getDrawable fetches the current image. A
                        // drawable that is not a BitmapDrawable throws ClassCastException and ends
                        // as a null bitmap.
                        if (wallpaperManager.getWallpaperInfo() == null) {
                            wallpaperManager.forgetLoadedWallpaper();
                            Drawable drawable = wallpaperManager.getDrawable();
                            if (drawable != null) {
                                bitmap = ((BitmapDrawable) drawable).getBitmap();
                            }
                        }
                    } catch (Exception e) {
                        bitmap = null;
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // clearFilters keeps the swatches that Palette's default filter would
                        // drop, so every colour in the image feeds isDarkPalette.
                        palette = Palette.from(bitmap).clearFilters().generate();
                    } else {
                        palette = null;
                    }
                } else {
                    palette = null;
                }
            }
            return palette;
        }
    }

    /**
     * The first computed answer is kept, so later calls return it whatever palette they pass.
     */
    public boolean isDarkPalette(Palette p) {
        if (darkCache[0] != null) {
            return darkCache[0];
        }
        synchronized (WallpaperPaletteCache.class) {
            if (darkCache[0] != null) {
                return darkCache[0];
            }
            if (p == null) {
                // A null palette is cached as false.
                darkCache[0] = false;
            } else {
                // Compare the population of swatches that contrast with white against the rest
                int i = 0;
                int j = 0;
                for (Palette.Swatch swatch : p.getSwatches()) {
                    // Alpha is forced to 255 because calculateContrast rejects a translucent
                    // background colour. A swatch whose contrast with white is at least 2.0 counts
                    // toward i.
                    if (ColorUtils.calculateContrast(Color.WHITE, ColorUtils.setAlphaComponent(swatch.getRgb(), 255)) >= 2.0D) {
                        i += swatch.getPopulation();
                        Integer.toHexString(Color.WHITE);
                    } else {
                        j += swatch.getPopulation();
                        Integer.toHexString(Color.WHITE);
                    }
                }
                // For example, swatches with populations 30 counted in i and 70 in j give 30 <=
                // 70, which is true. A tie also gives true.
                darkCache[0] = i <= j;
            }
            return darkCache[0];
        }
    }

}
