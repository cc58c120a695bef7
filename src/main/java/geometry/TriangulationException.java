package geometry;

/** A point set that cannot be triangulated (fewer than three points). */
public class TriangulationException extends Exception {
    public TriangulationException(String message) {
        super(message);
    }
}
