package app.activity;

import android.graphics.Bitmap;

import render.BitmapTile;

/**
 * One square tile of an image, decoded on a background thread; its bitmaps
 * are returned to the renderer's bitmap pool.
 */
public final class Tile extends BitmapTile {

    public int x, y, level;
    public Bitmap bitmap;
    /**
     * Links tiles in the renderer's decode queue.
     */
    public Tile next;
    // must be 8 when decode() is called; reset to 1 afterwards
    public volatile int state = 1;

    public final TileRenderer renderer;

    public Tile(TileRenderer renderer, int x, int y, int level) {
        this.renderer = renderer;
        this.x = x;
        this.y = y;
        this.level = level;
    }

    @Override public final int getWidth()  { return renderer.tileSize; }
    @Override public final int getHeight() { return renderer.tileSize; }

    @Override
    public final void recycle(Bitmap bmp) { TileRenderer.bitmapPool.release(bmp); }

    /** Returns the decoded bitmap that was never handed over to the pool. */
    public final void releaseBitmap() {
        recycle(bitmap);
        bitmap = null;
    }

    @Override
    public final Bitmap decode() {
        // Called only when state is 8. The bitmap is handed over and the field cleared, so the
        // tile drops its reference.
        if (state != 8) throw new AssertionError();
        // Clips the tile at the image's right and bottom edges. For example, tileSize 256,
        // imageWidth 1000, x 768: level 0 gives 232 and level 1 gives 116.
        int width  = Math.min(renderer.tileSize, (renderer.imageWidth - x) >> level);
        int height = Math.min(renderer.tileSize, (renderer.imageHeight - y) >> level);
        setSize(width, height);
        Bitmap result = bitmap;
        bitmap = null;
        state  = 1;
        return result;
    }

    @Override
    public final String toString() {
        int col  = x / renderer.tileSize;
        int row  = y / renderer.tileSize;
        // The last two values printed are the renderer's currentLevel and levelCount.
        int cols = renderer.currentLevel;
        int rows = renderer.levelCount;
        return "tile(" + col + ", " + row + ", " +
                cols + " / " + rows + ")";
    }
}
