// Stand-in for the maker's EGL video renderer (not served): setup() makes the Surface that the player decodes into;
// nothing is drawn.
package app.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

import app.player.PlayerSource;
import geometry.SizeInfo;

public class FrameRenderer {
    public final PlayerSource player;
    public SizeInfo viewSize;
    public SizeInfo videoSize;
    public SurfaceTexture surfaceTexture;
    public volatile Surface surface;

    public FrameRenderer(PlayerSource player) {
        this.player = player;
    }

    public void setup() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        surfaceTexture = new SurfaceTexture(textures[0]);
        if (viewSize != null) {
            surfaceTexture.setDefaultBufferSize(viewSize.width, viewSize.height);
        }
        surface = new Surface(surfaceTexture);
    }
}
