package com.welrovan.os14.launcher.graphics;

import android.content.res.Resources;
import android.graphics.Color;

import com.welrovan.os14.launcher.R;

/** The colours a notification badge is drawn in: its fill and its count. */
public class IconPalette {
    public final int dominantColor;
    public final int textColor;

    public IconPalette(int dominantColor, int textColor) {
        this.dominantColor = dominantColor;
        this.textColor = textColor;
    }

    /** The badge colours the resources give (badge_color, badge_text_color). */
    public static IconPalette getBadgePalette(Resources res) {
        return new IconPalette(res.getColor(R.color.badge_color), res.getColor(R.color.badge_text_color));
    }

    /** The palette of an icon's colour: the count is white on a dark colour, black on a light one. */
    public static IconPalette fromDominantColor(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return new IconPalette(color, luminance > 0.6 ? Color.BLACK : Color.WHITE);
    }
}
