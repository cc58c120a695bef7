/*
 * Draws a TiledImageView's tiles with OpenGL ES 2.0 on the GL thread. When the surface is created
 * it makes a new canvas, marks every known texture as not uploaded and reloads the tile model.
 * When the surface changes it sets the viewport, a y-flipped orthographic projection and the tile
 * manager's view size. Each frame clears to opaque black, copies the view's state into the tile
 * manager under the view's lock and draws. Once a draw reports completion, the pending ready
 * callback is posted to the UI thread.
 */
package tiles;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import app.activity.TileRenderer;

import com.android.photos.views.TiledImageView;

import gl.GlCanvas;
import gl.Texture;

import java.util.Set;
import java.util.WeakHashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class ImageGLRenderer implements GLSurfaceView.Renderer {
    public GlCanvas canvas;
    public final TiledImageView view;

    public ImageGLRenderer(TiledImageView view) {
        this.view = view;
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        this.canvas.getClass();
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GlCanvas.checkError();
        GLES20.glClear(16384);
        GlCanvas.checkError();
        Runnable readyCallback;
        TileRenderer tileManager;
        synchronized (this.view.lock) {
            RenderState state = this.view.state;
            readyCallback = state.onReady;
            state.tileManager.setModel(state.source, state.rotation);
            RenderState current = this.view.state;
            tileManager = current.tileManager;
            int centerX = current.centerX;
            int centerY = current.centerY;
            float scale = current.scale;
            // The layout is marked dirty only when the center or scale has changed.
            if (tileManager.centerX != centerX || tileManager.centerY != centerY || tileManager.scale != scale) {
                tileManager.centerX = centerX;
                tileManager.centerY = centerY;
                tileManager.scale = scale;
                tileManager.layoutDirty = true;
            }
        }
        // Once everything is drawn, the pending callback runs once on the UI thread.
        if (tileManager.draw(this.canvas) && readyCallback != null) {
            TiledImageView view;
            synchronized (this.view.lock) {
                view = this.view;
                RenderState state = view.state;
                // The field is cleared only if it still holds the same callback, so one set during
                // the draw is kept for a later frame.
                if (state.onReady == readyCallback) {
                    state.onReady = null;
                }
            }
            view.post(readyCallback);
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        GlCanvas canvas = this.canvas;
        canvas.getClass();
        GLES20.glViewport(0, 0, width, height);
        GlCanvas.checkError();
        Matrix.setIdentityM(canvas.matrices, canvas.matrixOffset);
        float viewHeight = height;
        Matrix.orthoM(canvas.projection, 0, 0.0F, width, 0.0F, viewHeight, -1.0F, 1.0F);
        // Translates by the height and then flips y, which puts the origin at the top-left with y
        // growing downward. With height 800, y = 0 maps to 800.
        Matrix.translateM(canvas.matrices, canvas.matrixOffset, 0.0F, viewHeight, 0.0F);
        Matrix.scaleM(canvas.matrices, canvas.matrixOffset, 1.0F, -1.0F, 1.0F);
        TileRenderer tileManager = view.state.tileManager;
        tileManager.viewWidth = width;
        tileManager.viewHeight = height;
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        canvas = new GlCanvas();
        // Textures of the previous context are gone and must be uploaded again.
        WeakHashMap allTextures;
        WeakHashMap map = allTextures = Texture.ALL_TEXTURES;
        synchronized (allTextures) {
            for (Texture texture : (Set<Texture>) map.keySet()) {
                texture.state = 0;
                texture.canvas = null;
            }
        }
        // The model is loaded again because the textures in the new context start out empty.
        RenderState state = view.state;
        state.tileManager.setModel(state.source, state.rotation);
    }
}
