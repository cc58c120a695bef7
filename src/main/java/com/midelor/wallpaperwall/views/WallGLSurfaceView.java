package com.midelor.wallpaperwall.views;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/** The surface of the wallpaper-wall setup screen that previews the wall. */
public class WallGLSurfaceView extends GLSurfaceView {
    public WallGLSurfaceView(Context context) {
        super(context);
    }

    public WallGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
