package render;

import android.graphics.Bitmap;

/**
 * A tile of an image drawn from a bitmap: the subclass hands its bitmap over in decode() and takes
 * it back in recycle(); setSize() records the part of the tile the bitmap fills.
 */
public abstract class BitmapTile {
    private int width = -1;
    private int height = -1;

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Forgets the size of the last decoded bitmap, so the tile holds no content. */
    public void reset() {
        width = -1;
        height = -1;
    }

    public abstract Bitmap decode();

    public abstract void recycle(Bitmap bitmap);
}
