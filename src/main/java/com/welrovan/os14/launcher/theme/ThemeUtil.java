package com.welrovan.os14.launcher.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;

/** Colours and scratch shapes of the launcher's themes. */
public final class ThemeUtil {
    /** A scratch rect the preview renderer empties before each draw. */
    public static final Rect maskOutRect = new Rect();

    private ThemeUtil() {
    }

    /** The current theme's colorPrimary (appcompat's attribute), or 0 when the theme sets none. */
    public static int getColorPrimary(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}
