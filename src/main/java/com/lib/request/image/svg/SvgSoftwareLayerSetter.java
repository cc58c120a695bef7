package com.lib.request.image.svg;

import android.widget.ImageView;

import engine.LoadException;

import request.ResultListener;

import target.ImageViewTarget;
import target.Target;

public class SvgSoftwareLayerSetter implements ResultListener {
    @Override  // request.ResultListener
    public final void onLoadFailed(LoadException loadException, Target viewTarget) {
        // LAYER_TYPE_NONE
        ((ImageView)((ImageViewTarget)viewTarget).view).setLayerType(0, null);
    }

    @Override  // request.ResultListener
    public final void onResourceReady(Object resource, Target viewTarget) {
        // LAYER_TYPE_SOFTWARE
        ((ImageView)((ImageViewTarget)viewTarget).view).setLayerType(1, null);
    }
}
