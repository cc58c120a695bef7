package effects;

/** Pages flip over; mode 0 or 1. */
public final class FlipEffect extends TransitionEffect {
    public final int mode;

    public FlipEffect(int mode) {
        this.mode = mode;
    }

    @Override
    public void apply(android.view.View page, float offset) {
        super.apply(page, offset);
        // The page turns in place; its back half is hidden.
        page.setTranslationX(-offset * page.getWidth());
        if (mode == 0) {
            page.setRotationY(-180f * offset);
        } else {
            page.setRotationX(180f * offset);
        }
        page.setAlpha(Math.abs(offset) < 0.5f ? 1f : 0f);
    }
}
