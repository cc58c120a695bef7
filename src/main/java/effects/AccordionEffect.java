package effects;

/** Pages fold like an accordion. */
public final class AccordionEffect extends TransitionEffect {
}
