/*
 * Receives the result of a rewarded-interstitial load for an AdSlot. On success it stores the ad
 * in rewardedInterstitialAd, attaches the slot's fullScreenCallback for show and dismiss events,
 * and calls markLoaded. On failure it sets status to "fail" and increments the
 * "daily_req_ad_no_filled" counter. Like the interstitial callback, it records no request
 * duration.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Objects;

import java.util.HashMap;

import app.service.ServiceRegistry;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final AdSlot manager;

    public RewardedInterstitialLoadCallback(AdSlot adSlot) {
        this.manager = adSlot;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdSlot adSlot = this.manager;
        adSlot.status = "fail";
        loadAdError.getMessage();
        Objects.toString(loadAdError.getCause());
        loadAdError.getCode();
        adSlot.toString();
        HashMap hashMap = ServiceRegistry.cache;
        AdManager.incrementCounter(AdManager.application, "daily_req_ad_no_filled");
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        super.onAdLoaded(rewardedInterstitialAd);
        AdSlot adSlot = this.manager;
        adSlot.rewardedInterstitialAd = rewardedInterstitialAd;
        // The callback is attached before markLoaded, so the ad already carries it when the slot
        // is marked as loaded.
        rewardedInterstitialAd.setFullScreenContentCallback(adSlot.fullScreenCallback);
        adSlot.markLoaded();
    }
}
