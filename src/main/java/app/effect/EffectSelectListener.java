package app.effect;

import com.liveeffectlib.LiveEffectItem;

/** Hears the live effect picked in an effect list. */
public interface EffectSelectListener {
    void onEffectSelected(LiveEffectItem item);
}
