package app.adapter;

import android.net.Uri;

import java.util.List;

/**
 * Receives the Uris of the photos the user picked.
 */
public interface PhotosPickListener {
    /**
     * Called with the Uris of the picked photos (at least one).
     */
    void onPhotosPicked(List<Uri> uris);
}
