package com.midelor.wallpaperwall.views;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/** The surface of the wallpaper-wall setup screen that previews the wall. */
public class WallGLSurfaceView extends GLSurfaceView {
    /** What the preview's picture changes follow; the interval radio group flags a new interval here. */
    public final Scheduler scheduler = new Scheduler();

    public static class Scheduler {
        public final Config config = new Config();
    }

    public static class Config {
        /** Set when the user picks another interval; the next change reads the interval again. */
        public volatile boolean intervalChanged;
    }

    public WallGLSurfaceView(Context context) {
        super(context);
    }

    public WallGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
