// Stand-in for the live-effect library's GL preview view (engine not served): it keeps its renderer and parallax
// sensitivity; nothing is drawn.
package com.liveeffectlib.views;

import android.content.Context;
import android.opengl.GLSurfaceView;

import app.render.WallpaperRenderer;

public class LiveEffectGLSurfaceView extends GLSurfaceView {
    public float parallaxSensitivity;
    public WallpaperRenderer renderer;

    public LiveEffectGLSurfaceView(Context context) {
        super(context);
    }
}
