/*
 * Fields the renderer copies under the view's lock: source, rotation, center, scale and ready
 * callback.
 */
package tiles;

import app.activity.TileRenderer;
import app.activity.TileSource;

public final class RenderState {
    public float scale;
    public int centerX;
    public int centerY;
    public int rotation;
    public TileSource source;
    public Runnable onReady;
    public TileRenderer tileManager;
}
