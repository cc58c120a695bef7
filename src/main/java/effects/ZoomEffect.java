package effects;

/** Pages grow (in) or shrink (out) as they turn. */
public final class ZoomEffect extends TransitionEffect {
    public final boolean in;

    public ZoomEffect(boolean in) {
        this.in = in;
    }
}
