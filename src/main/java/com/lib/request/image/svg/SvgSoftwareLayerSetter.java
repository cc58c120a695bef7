/*
 * Switches the target ImageView to a software layer once a PictureDrawable is ready, and back to
 * no layer when the load fails. Both callbacks return false, so Glide still applies its own result
 * handling.
 */
package com.lib.request.image.svg;

import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {
    @Override
    public final boolean onLoadFailed(GlideException loadException, Object model, Target<PictureDrawable> viewTarget, boolean isFirstResource) {
        // LAYER_TYPE_NONE
        ((ImageView)((ImageViewTarget<?>)viewTarget).getView()).setLayerType(0, null);
        return false;
    }

    @Override
    public final boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> viewTarget, DataSource dataSource, boolean isFirstResource) {
        // LAYER_TYPE_SOFTWARE
        ((ImageView)((ImageViewTarget<?>)viewTarget).getView()).setLayerType(1, null);
        return false;
    }
}
