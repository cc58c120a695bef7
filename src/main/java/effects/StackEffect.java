package effects;

/** Pages stack on each other; mode 0, 1 or 2. */
public final class StackEffect extends TransitionEffect {
    public final int mode;

    public StackEffect(int mode) {
        this.mode = mode;
    }
}
