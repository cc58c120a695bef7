package effects;

/** Pages stack on each other; mode 0, 1 or 2. */
public final class StackEffect extends TransitionEffect {
    public final int mode;

    public StackEffect(int mode) {
        this.mode = mode;
    }

    @Override
    public void apply(android.view.View page, float offset) {
        super.apply(page, offset);
        // The page under the one that slides (right for mode 0 and 2, left for 1) stays put and grows.
        boolean under = mode == 1 ? offset < 0 : offset > 0;
        if (under) {
            float scale = 1f - 0.25f * Math.abs(offset);
            page.setTranslationX(-offset * page.getWidth());
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(mode == 2 ? 1f : 1f - Math.abs(offset));
        }
    }
}
