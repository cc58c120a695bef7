package effects;

/** Pages curve round a cylinder. */
public final class CylinderEffect extends TransitionEffect {
    @Override
    public void apply(android.view.View page, float offset) {
        super.apply(page, offset);
        page.setRotationY(-45f * offset);
    }
}
