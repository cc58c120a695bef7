package effects;

/** Pages are the faces of a cube, seen from outside or from inside. */
public final class CubeEffect extends TransitionEffect {
    public final boolean outside;

    public CubeEffect(boolean outside) {
        this.outside = outside;
    }
}
