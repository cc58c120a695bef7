package app.size;

/** A requested image size: each side a {@link PixelDimension} or undefined (any other value). */
public final class Size {
    public final Object width;
    public final Object height;

    public Size(Object width, Object height) {
        this.width = width;
        this.height = height;
    }
}
