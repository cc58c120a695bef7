package na;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Scratch space for finding the covered part of a picture (ClickDispatcher.kt 14): an alpha-only
 * maxDim x maxDim bitmap and canvas to draw it into, its bytes, and each row's first and last
 * covered column.
 */
public final class BitmapBoundsCalculator {
    public final int maxDim;
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final byte[] pixels;
    public final float[] minArr;
    public final float[] maxArr;

    public BitmapBoundsCalculator(int maxDim) {
        this.maxDim = maxDim;
        bitmap = Bitmap.createBitmap(maxDim, maxDim, Bitmap.Config.ALPHA_8);
        canvas = new Canvas(bitmap);
        pixels = new byte[maxDim * maxDim];
        minArr = new float[maxDim];
        maxArr = new float[maxDim];
    }

    /**
     * Smooths one edge of the covered rows top..bottom: a row with no covered pixel (-1) takes its
     * neighbour's value, walking down for direction 1 and up for any other.
     */
    public static void fillRows(int direction, int top, int bottom, float[] edges) {
        if (direction == 1) {
            for (int row = top + 1; row <= bottom; row++) {
                if (edges[row] <= -1.0f) {
                    edges[row] = edges[row - 1];
                }
            }
        } else {
            for (int row = bottom - 1; row >= top; row--) {
                if (edges[row] <= -1.0f) {
                    edges[row] = edges[row + 1];
                }
            }
        }
    }
}
