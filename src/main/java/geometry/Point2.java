/*
 * Holds fixed coordinates with vector subtraction and dot product. subtract(b) is the vector from
 * b to this point, so (3,4) minus (1,1) is (2,3).
 */
package geometry;

/** A point, or a vector, of the plane. */
public final class Point2 {
    public final double x;
    public final double y;

    public Point2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Point2 subtract(Point2 other) {
        return new Point2(x - other.x, y - other.y);
    }

    public double dot(Point2 other) {
        return x * other.x + y * other.y;
    }

    @Override
    public String toString() {
        return "Point2[" + x + ", " + y + "]";
    }
}
