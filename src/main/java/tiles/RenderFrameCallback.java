/*
 * On each Choreographer frame, clears the view's frameRequested flag and asks its GL surface view
 * to render one frame.
 */
package tiles;

import android.view.Choreographer;

import com.android.photos.views.TiledImageView;

public final class RenderFrameCallback implements Choreographer.FrameCallback {
    public final TiledImageView view;

    public RenderFrameCallback(TiledImageView view) {
        this.view = view;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        TiledImageView view = this.view;
        view.frameRequested = false;
        view.glSurfaceView.requestRender();
    }
}
