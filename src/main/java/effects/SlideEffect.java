package effects;

/** Pages slide; mode 0 or 1. */
public final class SlideEffect extends TransitionEffect {
    public final int mode;

    public SlideEffect(int mode) {
        this.mode = mode;
    }
}
