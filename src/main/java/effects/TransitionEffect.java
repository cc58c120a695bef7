package effects;

/**
 * A page-turn effect of the home screen's pages (AnimationPool.getEffect, kinds 4096-4119). The
 * kinds differ only in the parameters their constructors keep.
 */
public abstract class TransitionEffect {
}
