/*
 * Glide target that puts a loaded image into the PreviewActivity's previewImage view.
 */
package app.listener;

import android.graphics.Bitmap;

import com.liveeffectlib.preview.PreviewActivity;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows the loaded bitmap in the preview image.
 */

public final  class PreviewImageTarget extends SimpleTarget {

    public final PreviewActivity activity;
    public PreviewImageTarget(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // The cast assumes the request was built to load a Bitmap; any other resource type throws
        // ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        activity.previewImage.setImageBitmap(bitmap);
    }
}
