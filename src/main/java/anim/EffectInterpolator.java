package anim;

import android.animation.TimeInterpolator;

/** The breathing light's fade: over one cycle (0..1) it rises from 0 to 1 at the middle and falls back to 0. */
public class EffectInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) Math.sin(Math.PI * input);
    }
}
