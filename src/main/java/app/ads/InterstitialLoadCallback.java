/*
 * Receives the result of an interstitial load for an AdSlot. On success it keeps the ad, attaches
 * the slot's fullScreenCallback so that show and dismiss events reach the slot, and calls
 * markLoaded. On failure it sets status to "fail" and increments the "daily_req_ad_no_filled"
 * counter. It does no request timing.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

import java.util.HashMap;

import app.service.ServiceRegistry;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdSlot manager;

    public InterstitialLoadCallback(AdSlot adSlot) {
        this.manager = adSlot;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdSlot adSlot = this.manager;
        adSlot.status = "fail";
        loadAdError.getDomain();
        loadAdError.getMessage();
        Objects.toString(loadAdError.getCause());
        loadAdError.getCode();
        adSlot.toString();
        HashMap hashMap = ServiceRegistry.cache;
        AdManager.incrementCounter(AdManager.application, "daily_req_ad_no_filled");
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        AdSlot adSlot = this.manager;
        adSlot.interstitialAd = interstitialAd;
        // The callback is attached before markLoaded, so the ad already carries it when the slot
        // is marked as loaded.
        interstitialAd.setFullScreenContentCallback(adSlot.fullScreenCallback);
        adSlot.markLoaded();
    }
}
