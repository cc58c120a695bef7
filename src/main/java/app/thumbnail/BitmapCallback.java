/*
 * Receives a loaded bitmap, or null when a loader has none to give.
 */
package app.thumbnail;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
