package androidx.browser.trusted;

import android.graphics.Bitmap;

import app.thumbnail.BitmapCallback;

/** The app's posted hand-overs, chosen by kind: 19 hands a loaded bitmap to its BitmapCallback (ThumbnailLoader.postBitmap, on the main thread). */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public d_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 19) {
            ((BitmapCallback) target).onBitmapLoaded((Bitmap) value);
        }
    }
}
