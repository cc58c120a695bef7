package com.welrovan.os14.launcher;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Colour helpers for icons. */
public final class LauncherUtils {
    private LauncherUtils() {
    }

    /**
     * The colour that most of a bitmap's coloured pixels share: the pixels are counted by hue (in
     * 36 steps, transparent and grey pixels left out) and the mean colour of the fullest step is
     * returned. A bitmap without coloured pixels gives the mean of its opaque pixels (black when
     * there are none).
     */
    public static int findDominantColorByHue(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] count = new int[36];
        long[][] sum = new long[36][3];
        long[] opaque = new long[4];
        float[] hsv = new float[3];
        for (int c : pixels) {
            if (Color.alpha(c) < 128) continue;
            opaque[0] += Color.red(c);
            opaque[1] += Color.green(c);
            opaque[2] += Color.blue(c);
            opaque[3]++;
            Color.colorToHSV(c, hsv);
            if (hsv[1] < 0.2f || hsv[2] < 0.2f) continue;
            int bin = Math.min(35, (int) (hsv[0] / 10f));
            count[bin]++;
            sum[bin][0] += Color.red(c);
            sum[bin][1] += Color.green(c);
            sum[bin][2] += Color.blue(c);
        }
        int best = 0;
        for (int i = 1; i < 36; i++) {
            if (count[i] > count[best]) best = i;
        }
        if (count[best] > 0) {
            int n = count[best];
            return Color.rgb((int) (sum[best][0] / n), (int) (sum[best][1] / n), (int) (sum[best][2] / n));
        }
        if (opaque[3] == 0) return Color.BLACK;
        return Color.rgb((int) (opaque[0] / opaque[3]), (int) (opaque[1] / opaque[3]), (int) (opaque[2] / opaque[3]));
    }
}
