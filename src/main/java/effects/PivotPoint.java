package effects;

/** Where a page turns: the fraction of its width. */
public final class PivotPoint {
    public float fraction;
}
