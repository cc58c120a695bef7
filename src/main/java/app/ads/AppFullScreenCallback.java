/*
 * Handles full-screen events for an AdSlot whose type string is "interstitial", "app_open" or
 * "reward_interstitial". On show it clears all three cached ad references, notifies the listener,
 * raises the static interstitialShowing flag for interstitial slots, resets status and requestTime
 * and counts the show. On dismiss it notifies and then clears the listener and lowers the flag.
 * For app_open and reward_interstitial slots it also posts an ActionRunnable in mode 1 after 2000
 * ms. A failed show only resets status to "none".
 */
package app.ads;

import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.service.ServiceRegistry;

import java.util.Objects;

import java.util.HashMap;

public final class AppFullScreenCallback extends FullScreenContentCallback {
    public final AdSlot manager;

    public AppFullScreenCallback(AdSlot adSlot) {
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
        if (TextUtils.equals("interstitial", adSlot.type)) {
            // interstitialShowing is static, so one value is shared by every AdSlot; it is true
            // only between the show and the dismissal of an interstitial-type slot.
            AdSlot.interstitialShowing = false;
        }
        adSlot.listener = null;
        // Interstitial slots get no delayed follow-up; only the other two types post the
        // ActionRunnable.
        if (TextUtils.equals(adSlot.type, "app_open") || TextUtils.equals(adSlot.type, "reward_interstitial")) {
            AdManager.getInstance(AdManager.application).getClass();
            AdManager.handler.postDelayed(new ActionRunnable(this, 1), 2000L);
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        AdSlot adSlot = this.manager;
        String str = adSlot.placement;
        Objects.toString(adError);
        HashMap hashMap = ServiceRegistry.cache;
        adSlot.status = "none";
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdSlot adSlot = this.manager;
        String str = adSlot.placement;
        HashMap hashMap = ServiceRegistry.cache;
        // All three references are cleared whatever the slot type, so no ad of any kind stays
        // cached and the next show needs a new load.
        adSlot.interstitialAd = null;
        adSlot.rewardedInterstitialAd = null;
        adSlot.appOpenAd = null;
        AdEventListener adEventListener = adSlot.listener;
        if (adEventListener != null) {
            adEventListener.onAdShow();
        }
        if (TextUtils.equals("interstitial", adSlot.type)) {
            AdSlot.interstitialShowing = true;
        }
        adSlot.status = "none";
        // Resetting to -1 keeps a later load result from reporting a duration measured from this
        // old request.
        adSlot.requestTime = -1L;
        AdManager.incrementCounter(AdManager.application, "daily_show_ad");
    }
}
