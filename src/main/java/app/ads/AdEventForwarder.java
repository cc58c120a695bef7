package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.service.ServiceRegistry;

import java.util.Objects;

import java.util.HashMap;

/**
 * This class relays AdListener events to the slot. The slot's listener may be null, so every call
 * is guarded.
 */
public final class AdEventForwarder extends AdListener {
    public final AdSlot owner;

    public AdEventForwarder(AdSlot owner) {
        super();
        this.owner = owner;
    }

    // ✦ Ad impression — forwarded to consumer, resets state
    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (owner.listener != null) {
            owner.listener.onAdShow();
        }
        // After an impression, status returns to its initial value "none".
        owner.status = "none";
    }

    // ✦ Ad loaded — delegates to owner
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        owner.markLoaded();
    }

    // ✦ Ad click — not forwarded to consumer
    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdEventListener listener = owner.listener;
    }

    // ✦ Ad closed — forwarded to consumer, resets close timer
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (owner.listener != null) {
            owner.listener.onAdClosed();
        }
        // closeTime returns to -1, its unset value, and status returns to "none".
        owner.closeTime = -1;
        owner.status = "none";
    }

    // ✦ Ad failed to load — marks the slot as failed
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Objects.toString(loadAdError);
        final HashMap cache = ServiceRegistry.cache;
        // Only status changes here. loadTime keeps its previous value, so isExpired gives the same
        // result as before.
        owner.status = "fail";
    }
}
