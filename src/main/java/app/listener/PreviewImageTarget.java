package app.listener;

import android.graphics.Bitmap;

import com.liveeffectlib.preview.PreviewActivity;

import app.target.BitmapTarget;
import app.transition.ImageTransition;

/**
 * Shows the loaded bitmap in the preview image.
 */

public final  class PreviewImageTarget extends BitmapTarget {

    public final PreviewActivity activity;
    public PreviewImageTarget(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource, ImageTransition transition) {
        // The cast assumes a bitmap load; any other resource type throws ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        // Replaces whatever the preview image showed before.
        activity.previewImage.setImageBitmap(bitmap);
    }
}
