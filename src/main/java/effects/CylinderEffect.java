package effects;

/** Pages curve round a cylinder. */
public final class CylinderEffect extends TransitionEffect {
}
