/*
 * A Glide BitmapTransformation that center-crops the bitmap to the requested size and then rounds
 * its corners. Equality, hash and disk-cache key all come from ID plus the pixel radius, so cached
 * results are kept apart by radius.
 */
package image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/** Crops a loaded picture to its view's size and rounds its corners (8 dp), for the store's preview cards. */
public class RoundImageTransform extends BitmapTransformation {
    private static final String ID = "image.RoundImageTransform";
    private final int radius;

    public RoundImageTransform(ImageView view) {
        // Converts 8 dp to pixels for this screen: a density of 2.75 gives Math.round(22.0) = 22.
        radius = Math.round(8 * view.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so that the corners are rounded on the bitmap at its final size.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Two instances with the same radius are equal, so Glide can reuse one cached result for
        // both.
        return o instanceof RoundImageTransform && ((RoundImageTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // ID plus radius encoded with Key.CHARSET, so a radius of 22 hashes
        // "image.RoundImageTransform22".
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
