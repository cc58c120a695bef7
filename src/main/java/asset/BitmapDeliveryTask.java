package asset;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.thumbnail.BitmapCallback;

/**
 * Crops a decoded bitmap to the requested rect (clamped to the bitmap) and delivers the part to
 * the callback; an empty rect delivers null.
 */
public final class BitmapDeliveryTask implements Runnable {
    public final Object owner;
    public final BitmapCallback callback;
    public final Bitmap bitmap;
    public final Rect cropRect;
    public final int kind;

    public BitmapDeliveryTask(Object owner, BitmapCallback callback, Bitmap bitmap, Rect cropRect, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.bitmap = bitmap;
        this.cropRect = cropRect;
        this.kind = kind;
    }

    @Override
    public void run() {
        Rect rect = new Rect(cropRect);
        if (!rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            BitmapDelivery.deliverBitmap(callback, null);
            return;
        }
        BitmapDelivery.deliverBitmap(callback, Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height()));
    }
}
