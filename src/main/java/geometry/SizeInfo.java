package geometry;

/** A width and height in pixels (video and view sizes). */
public final class SizeInfo {
    public final int width;
    public final int height;

    public SizeInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
