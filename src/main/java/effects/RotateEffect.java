package effects;

/** Pages turn about a corner; up: above or below the page, mode 0 or 1. */
public final class RotateEffect extends TransitionEffect {
    public final boolean up;
    public final int mode;

    public RotateEffect(boolean up, int mode) {
        this.up = up;
        this.mode = mode;
    }

    @Override
    public void apply(android.view.View page, float offset) {
        super.apply(page, offset);
        page.setPivotY(up ? page.getHeight() : 0f);
        page.setRotation((up ? 1f : -1f) * (mode == 1 ? 20f : 12f) * offset);
    }
}
