package effects;

/** Pages are the faces of a cube, seen from outside or from inside. */
public final class CubeEffect extends TransitionEffect {
    public final boolean outside;

    public CubeEffect(boolean outside) {
        this.outside = outside;
    }

    @Override
    public void apply(android.view.View page, float offset) {
        super.apply(page, offset);
        page.setPivotX(offset < 0 ? page.getWidth() : 0f);
        page.setRotationY((outside ? 90f : -90f) * offset);
    }
}
