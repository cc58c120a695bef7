/*
 * Handles the outcome of a rewarded ad load for an AdSlot. A loaded ad is stored, status becomes
 * "suc" and rewardedCallback is attached for its screen events. A failed load clears rewardedAd
 * and sets status to "fail". No counter is updated and markLoaded is not called.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadListener extends RewardedAdLoadCallback {
    public final AdSlot manager;

    public RewardedLoadListener(AdSlot adSlot) {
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
