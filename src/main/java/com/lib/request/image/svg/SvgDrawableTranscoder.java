/*
 * Wraps the decoded SVG in a PictureDrawable by rendering it to a Picture, turning the decoder's
 * SVG resource into the drawable type that the layer-setting listener receives.
 */
package com.lib.request.image.svg;

import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
    @Override
    public final Resource<PictureDrawable> transcode(Resource<SVG> svgResource, Options options) {
        // A new Picture is rendered on every call.
        PictureDrawable pictureDrawable = new PictureDrawable(svgResource.get().renderToPicture());
        return new SimpleResource<>(pictureDrawable);
    }
}
