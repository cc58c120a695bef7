// Stand-in for the maker's EGL video player view (com.spx.egl, not served): a TextureView that keeps the player,
// its EGL window and renderer for DispatchTask 7 and TaskRunnable 17; no layout or code of the app creates one.
package com.spx.egl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.TextureView;

import app.background.tasks.ReferenceCleaner;
import app.player.PlayerSource;
import app.render.FrameRenderer;

public class MPlayerView extends TextureView implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener {
    public ReferenceCleaner eglHolder;
    public PlayerSource player;
    public FrameRenderer renderer;
    public MediaPlayer mediaPlayer;
    public int viewWidth;
    public int viewHeight;
    /** The render thread waits while this holds; it ends when the surface goes. */
    public volatile boolean rendering;

    public MPlayerView(Context context) {
        this(context, null);
    }

    public MPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        rendering = true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        rendering = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
