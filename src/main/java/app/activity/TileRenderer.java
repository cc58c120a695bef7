package app.activity;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.LongSparseArray;

import androidx.core.util.Pools;

import gl.GlCanvas;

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

    // The image point shown at the view's center, the scale, and the view's size, set by the GL renderer.
    public int centerX;
    public int centerY;
    public float scale;
    public int viewWidth;
    public int viewHeight;

    /**
     * Draws the visible tiles: lays them out again if needed, queues the missing ones for decoding
     * (state 2) and takes the decoded ones (state 8) to the canvas (state 1). Returns true when
     * every visible tile is drawn.
     */
    public boolean draw(GlCanvas canvas) {
        if (source == null || scale <= 0) {
            return false;
        }
        if (layoutDirty) {
            layoutDirty = false;
            // The level whose tiles are nearest the screen's pixels: scale 1 gives level 0, 0.5 gives 1.
            int level = 0;
            while (level < levelCount - 1 && scale <= 0.5F / (1 << level)) {
                level++;
            }
            currentLevel = level;
            int step = tileSize << level;
            float halfWidth = viewWidth / (2 * scale);
            float halfHeight = viewHeight / (2 * scale);
            tileRange.set(
                    Math.max(0, (int) Math.floor((centerX - halfWidth) / step)),
                    Math.max(0, (int) Math.floor((centerY - halfHeight) / step)),
                    Math.min((imageWidth + step - 1) / step, (int) Math.ceil((centerX + halfWidth) / step)),
                    Math.min((imageHeight + step - 1) / step, (int) Math.ceil((centerY + halfHeight) / step)));
        }
        int level = currentLevel;
        int step = tileSize << level;
        boolean allDrawn = true;
        synchronized (queueLock) {
            // Decoded tiles are taken off the upload queue; without GL the bitmap goes back to the pool.
            Tile decoded;
            while ((decoded = (Tile) uploadQueue.target) != null) {
                uploadQueue.target = decoded.next;
                decoded.next = null;
                Bitmap bitmap = decoded.decode();
                if (bitmap != null) {
                    decoded.recycle(bitmap);
                }
            }
            // Tiles outside the range, or of another level, that are not queued are given back.
            for (int i = activeTiles.size() - 1; i >= 0; i--) {
                Tile tile = activeTiles.valueAt(i);
                if (tile.state == 1 && (tile.level != level || !tileRange.contains(tile.x / step, tile.y / step)
                        || tileRange.isEmpty())) {
                    activeTiles.removeAt(i);
                    TILE_POOL.release(tile);
                }
            }
            for (int row = tileRange.top; row < tileRange.bottom; row++) {
                for (int col = tileRange.left; col < tileRange.right; col++) {
                    int x = col * step;
                    int y = row * step;
                    long key = ((long) x << 36) | ((long) y << 8) | level;
                    Tile tile = activeTiles.get(key);
                    if (tile == null) {
                        tile = TILE_POOL.acquire();
                        if (tile == null) {
                            tile = new Tile(this, x, y, level);
                        } else {
                            tile.x = x;
                            tile.y = y;
                            tile.level = level;
                        }
                        tile.state = 2;
                        activeTiles.put(key, tile);
                        decodeQueue.push(tile);
                        queueLock.notifyAll();
                    }
                    if (tile.state != 1) {
                        allDrawn = false;
                    }
                }
            }
        }
        return allDrawn;
    }
}
