/*
 * Receives the size to load; null means load the whole image.
 */
package app.thumbnail;

import android.graphics.Point;

public interface SizeCallback {
    void onSizeReady(Point size);
}
