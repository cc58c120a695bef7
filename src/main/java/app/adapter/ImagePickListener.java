package app.adapter;

import android.net.Uri;

/**
 * Receives the Uri of a picked image.
 */

public interface ImagePickListener {
    /**
     * Called with the Uri of the image the user picked.
     */
    void onImagePicked(Uri uri);
}
