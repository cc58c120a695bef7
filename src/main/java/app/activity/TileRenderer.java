package app.activity;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.LongSparseArray;

import androidx.core.util.Pools;

/**
 * The tiles of a tiled image: a decoder thread takes tiles off decodeQueue and decodes them, and
 * decoded tiles wait in uploadQueue for drawing. The queues are DelegatingCallback chains (target
 * is the head tile, push links a tile in front); they and the tiles' states change under queueLock.
 */
public final class TileRenderer {
    // Reused tile objects and tile bitmaps.
    public static final Pools.SynchronizedPool<Tile> TILE_POOL = new Pools.SynchronizedPool<>(64);
    public static final Pools.SynchronizedPool<Bitmap> bitmapPool = new Pools.SynchronizedPool<>(64);

    public final int tileSize = 256;
    public int imageWidth;
    public int imageHeight;
    public int currentLevel;
    public int levelCount;
    public TileSource source;
    public int rotation;
    /** Set when the visible tiles must be worked out again before the next draw. */
    public boolean layoutDirty = true;

    public final Object queueLock = new Object();
    // Kind 30: a DelegatingCallback used only as a chain of tiles.
    public final DelegatingCallback decodeQueue = new DelegatingCallback(30);
    public final DelegatingCallback uploadQueue = new DelegatingCallback(30);
    public final DelegatingCallback recycledQueue = new DelegatingCallback(30);
    /** The tiles in use, by position and level. */
    public final LongSparseArray<Tile> activeTiles = new LongSparseArray<>();
    /** The range of tiles counted as visible at the current level. */
    public final Rect tileRange = new Rect();
    public final TileDecodeThread decodeThread;

    public TileRenderer() {
        decodeThread = new TileDecodeThread(this);
        decodeThread.start();
    }

    /** Takes the image to show; a new image or rotation lays the tiles out again. */
    public void setModel(TileSource source, int rotation) {
        if (this.source == source && this.rotation == rotation) {
            return;
        }
        this.source = source;
        this.rotation = rotation;
        imageWidth = source != null ? source.getWidth() : 0;
        imageHeight = source != null ? source.getHeight() : 0;
        levelCount = source != null ? source.getMaxLevel() + 1 : 0;
        layoutDirty = true;
    }

    /** Decodes the tile's region (on the decoder thread); the decoded tile (state 8) goes to uploadQueue. */
    public static void decodeTile(TileRenderer renderer, Tile tile) {
        TileSource source = renderer.source;
        if (source == null) {
            return;
        }
        Bitmap bitmap = source.decodeRegion(bitmapPool.acquire(), tile.x, tile.y, tile.level);
        if (bitmap == null) {
            return;
        }
        synchronized (renderer.queueLock) {
            tile.bitmap = bitmap;
            tile.state = 8;
            renderer.uploadQueue.push(tile);
        }
    }
}
