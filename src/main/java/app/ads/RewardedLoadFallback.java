/*
 * Receives the result of a rewarded ad load for an AdSlot. On success it stores the ad, sets
 * status to "suc" and attaches the slot's rewardedCallback. On failure it drops any stored
 * rewarded ad and sets status to "fail". It counts nothing and never calls markLoaded.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadFallback extends RewardedAdLoadCallback {
    public final AdSlot manager;

    public RewardedLoadFallback(AdSlot adSlot) {
        this.manager = adSlot;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        loadAdError.getMessage();
        AdSlot adSlot = this.manager;
        adSlot.rewardedAd = null;
        adSlot.status = "fail";
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(RewardedAd rewardedAd) {
        AdSlot adSlot = this.manager;
        adSlot.rewardedAd = rewardedAd;
        adSlot.status = "suc";
        rewardedAd.setFullScreenContentCallback(adSlot.rewardedCallback);
    }
}
