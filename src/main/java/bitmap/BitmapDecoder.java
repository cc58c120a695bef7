/*
 * Decodes a picture in two passes. The first reads only its bounds, sampleSize picks a
 * power-of-two reduction from those bounds, and the second pass decodes the pixels at that
 * reduction. decodeUri opens the stream once per pass and returns null if either pass throws.
 */
package bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Decodes a picture at about the size it is shown (a power-of-two sample of at least width x height). */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    /**
     * Both decodes read the same path, and the options object carries the measured size from the
     * first call to sampleSize.
     */
    public static Bitmap decodeFile(int width, int height, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Null when the picture cannot be read. */
    public static Bitmap decodeUri(Context context, Uri uri, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        // A second stream is opened because the bounds pass has already consumed the first one.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The sample doubles while halving it again would still cover the requested size. For example,
     * 4000×3000 for 1000×700 goes 1, 2, 4 and stops at 4, because 4000 / 8 = 500 < 1000, so the
     * picture decodes at 1000×750. If the bounds pass failed, the sizes are -1 and the sample
     * stays 1.
     */
    private static int sampleSize(BitmapFactory.Options options, int width, int height) {
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }
}
