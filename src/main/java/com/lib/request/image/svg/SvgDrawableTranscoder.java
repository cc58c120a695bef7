package com.lib.request.image.svg;

import android.graphics.drawable.PictureDrawable;

import engine.Resource;

import app.transform.Transformer2;

import resource.SimpleResource;

import svg.SVG;

import load.Options;

public class SvgDrawableTranscoder implements Transformer2 {
    @Override  // app.transform.Transformer2
    public final Resource apply(Resource svgResource, Options options) {
        // The resource must hold an SVG, or the cast throws ClassCastException. A new Picture is
        // rendered on every call.
        PictureDrawable pictureDrawable = new PictureDrawable(((SVG)svgResource.get()).renderToPicture(null));
        return new SimpleResource(pictureDrawable);
    }
}
