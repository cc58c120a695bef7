package effects;

/** Pages slide; mode 0 or 1. */
public final class SlideEffect extends TransitionEffect {
    public final int mode;

    public SlideEffect(int mode) {
        this.mode = mode;
    }

    @Override
    public void apply(android.view.View page, float offset) {
        super.apply(page, offset);
        // Mode 0 is the plain slide; mode 1 fades the pages as they leave.
        if (mode == 1) {
            page.setAlpha(1f - Math.abs(offset));
        }
    }
}
