package effects;

/** Pages grow (in) or shrink (out) as they turn. */
public final class ZoomEffect extends TransitionEffect {
    public final boolean in;

    public ZoomEffect(boolean in) {
        this.in = in;
    }

    @Override
    public void apply(android.view.View page, float offset) {
        super.apply(page, offset);
        float scale = in ? 1f - 0.2f * Math.abs(offset) : 1f + 0.2f * Math.abs(offset);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
