package com.android.photos.views;

import android.content.Context;
import android.widget.FrameLayout;

import app.activity.TileRenderer;

import tiles.RenderState;

/** A view that draws a large image in tiles; its state (shared with the GL thread) holds the tile renderer. */
public class TiledImageView extends FrameLayout {
    public final RenderState state = new RenderState();

    public TiledImageView(Context context) {
        super(context);
        state.tileManager = new TileRenderer();
    }
}
