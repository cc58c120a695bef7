package com.android.photos.views;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.Choreographer;
import android.widget.FrameLayout;

import app.activity.TileRenderer;

import tiles.ImageGLRenderer;
import tiles.RenderFrameCallback;
import tiles.RenderState;

/** A view that draws a large image in tiles; its state (shared with the GL thread) holds the tile renderer. */
public class TiledImageView extends FrameLayout {
    public final RenderState state = new RenderState();
    /** Guards state between the UI and GL threads. */
    public final Object lock = new Object();
    /** The GL surface the tiles are drawn on; it renders only when asked. */
    public GLSurfaceView glSurfaceView;
    /** Set while a frame callback is pending, so only one is posted at a time. */
    public boolean frameRequested;

    public TiledImageView(Context context) {
        super(context);
        state.tileManager = new TileRenderer();
        glSurfaceView = new GLSurfaceView(context);
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setRenderer(new ImageGLRenderer(this));
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        addView(glSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** A redraw asks the GL surface to render on the next frame. */
    @Override
    public void invalidate() {
        super.invalidate();
        if (!frameRequested) {
            frameRequested = true;
            Choreographer.getInstance().postFrameCallback(new RenderFrameCallback(this));
        }
    }
}
