/*
 * Reacts to full-screen ad events for an AdSlot that tracks its on-screen ad in shownAd and its
 * display state in showStatus. When the ad appears, the slot drops its ad reference, notifies the
 * listener, resets showStatus and requestTime and bumps the daily show counter. When the ad is
 * dismissed, it notifies and clears the listener and posts an ActionRunnable in mode 2 to
 * AdManager.handler with a 2000 ms delay. A failed show only resets showStatus to "none".
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

import java.util.HashMap;

import app.service.ServiceRegistry;

public final class AdCloseCallback extends FullScreenContentCallback {
    public final AdSlot manager;

    public AdCloseCallback(AdSlot adSlot) {
        this.manager = adSlot;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AdSlot adSlot = this.manager;
        Objects.toString(adSlot.listener);
        AdEventListener adEventListener = adSlot.listener;
        if (adEventListener != null) {
            adEventListener.onAdClosed();
        }
        // With the listener cleared, later events on this slot reach no listener until a new one
        // is assigned.
        adSlot.listener = null;
        AdManager.getInstance(AdManager.application).getClass();
        AdManager.handler.postDelayed(new ActionRunnable(this, 2), 2000L);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Objects.toString(adError);
        HashMap hashMap = ServiceRegistry.cache;
        this.manager.showStatus = "none";
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        HashMap hashMap = ServiceRegistry.cache;
        AdSlot adSlot = this.manager;
        // The slot drops the ad as soon as it is on screen, so it cannot be shown again; the next
        // show needs a fresh load.
        adSlot.shownAd = null;
        AdEventListener adEventListener = adSlot.listener;
        if (adEventListener != null) {
            adEventListener.onAdShow();
        }
        adSlot.showStatus = "none";
        // -1 means no timed request is in flight; the load callbacks only record a duration when
        // requestTime is above 0.
        adSlot.requestTime = -1L;
        AdManager.incrementCounter(AdManager.application, "daily_show_ad");
    }
}
