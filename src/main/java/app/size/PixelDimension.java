package app.size;

/** One side of a size in pixels. */
public final class PixelDimension {
    public final int px;

    public PixelDimension(int px) {
        this.px = px;
    }
}
