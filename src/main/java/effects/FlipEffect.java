package effects;

/** Pages flip over; mode 0 or 1. */
public final class FlipEffect extends TransitionEffect {
    public final int mode;

    public FlipEffect(int mode) {
        this.mode = mode;
    }
}
