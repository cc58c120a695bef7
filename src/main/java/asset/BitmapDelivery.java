package asset;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.thumbnail.BitmapCallback;

/** Hands a decoded bitmap (or null for a failure) to its callback on the main thread. */
public final class BitmapDelivery {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BitmapDelivery() {
    }

    public static void deliverBitmap(BitmapCallback callback, Bitmap bitmap) {
        MAIN.post(() -> callback.onBitmapLoaded(bitmap));
    }
}
