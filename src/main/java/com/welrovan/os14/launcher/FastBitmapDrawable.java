package com.welrovan.os14.launcher;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.welrovan.os14.launcher.graphics.IconPalette;

/** An icon drawn from its bitmap, with the palette of its colour (for its badge). */
public class FastBitmapDrawable extends BitmapDrawable {
    private IconPalette mIconPalette;

    public FastBitmapDrawable(Bitmap bitmap) {
        super(bitmap);
        setFilterBitmap(true);
    }

    /** The palette of the icon's average opaque colour (grey for an empty icon), worked out once. */
    public IconPalette getIconPalette() {
        if (mIconPalette == null) {
            Bitmap bitmap = getBitmap();
            long r = 0, g = 0, b = 0, n = 0;
            if (bitmap != null) {
                int step = Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 16);
                for (int x = 0; x < bitmap.getWidth(); x += step) {
                    for (int y = 0; y < bitmap.getHeight(); y += step) {
                        int c = bitmap.getPixel(x, y);
                        if (Color.alpha(c) > 128) {
                            r += Color.red(c);
                            g += Color.green(c);
                            b += Color.blue(c);
                            n++;
                        }
                    }
                }
            }
            int color = n == 0 ? Color.GRAY : Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
            mIconPalette = IconPalette.fromDominantColor(color);
        }
        return mIconPalette;
    }
}
