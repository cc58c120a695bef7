package com.welrovan.os14.launcher.util;

import android.graphics.Color;

/** Colours related to a picked colour by hue, for the colour-icon editor's two-colour looks. */
public final class ColorUtil {
    private ColorUtil() {
    }

    /** The colour 30 degrees of hue further on, with the same saturation, value and alpha. */
    public static int generateAdjacentColor(int color) {
        return rotateHue(color, 30f);
    }

    /** The colour opposite on the hue circle, with the same saturation, value and alpha. */
    public static int getComplementaryColor(int color) {
        return rotateHue(color, 180f);
    }

    private static int rotateHue(int color, float degrees) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[0] = (hsv[0] + degrees) % 360f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
