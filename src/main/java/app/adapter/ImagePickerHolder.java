package app.adapter;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Holds a result launcher together with the listener for the picked image.
 */

public final class ImagePickerHolder {
    public ActivityResultLauncher launcher;
    /**
     * Listener that receives the picked image's Uri for this launcher.
     */
    public ImagePickListener listener;
}
