package data;

import android.graphics.Rect;

import app.thumbnail.ThumbnailLoader;

/**
 * Reads the region rect of an image that is shown at scale: the region in the image's own pixels
 * is rect divided by scale, decoded at rect's size.
 */
public class RegionBitmapLoader implements RegionCallback {
    @Override
    public void load(ThumbnailLoader loader, float scale, Rect rect, boolean adjustForRtl, BitmapResultCallback callback) {
        Rect region = new Rect((int) Math.floor(rect.left / scale), (int) Math.floor(rect.top / scale),
                (int) Math.floor(rect.right / scale), (int) Math.floor(rect.bottom / scale));
        loader.loadRegion(region, rect.width(), rect.height(), adjustForRtl, bitmap -> {
            if (bitmap != null) {
                callback.onResult(bitmap);
            } else {
                callback.onError(null);
            }
        });
    }
}
