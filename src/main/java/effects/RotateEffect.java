package effects;

/** Pages turn about a corner; up: above or below the page, mode 0 or 1. */
public final class RotateEffect extends TransitionEffect {
    public final boolean up;
    public final int mode;

    public RotateEffect(boolean up, int mode) {
        this.up = up;
        this.mode = mode;
    }
}
