/*
 * Receives the result of loading an app-open ad for an AdSlot. On success it keeps the ad and,
 * when a timed request is pending, passes the elapsed whole seconds under the key
 * "openapp_ad_req_time" to com.bumptech.glide.f.C, then calls markLoaded. On failure it sets
 * status to "fail", counts an unfilled request and passes "-1" under the same key. Either way
 * requestPending is cleared, so only the first result of a timed request is reported.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Objects;

import java.util.HashMap;

import app.service.ServiceRegistry;

public final class AppOpenLoadCallback2 extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdSlot manager;

    public AppOpenLoadCallback2(AdSlot adSlot) {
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
        HashMap hashMap = ServiceRegistry.cache;
        AdManager.incrementCounter(AdManager.application, "daily_req_ad_no_filled");
        // Both conditions must hold: requestTime above 0 marks a timed request, and requestPending
        // marks one whose result has not yet been reported.
        if (adSlot.requestTime > 0 && adSlot.requestPending) {
            com.bumptech.glide.f.C(AdManager.application, "openapp_ad_req_time", "-1");
            adSlot.requestPending = false;
        }
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        AdSlot adSlot = this.manager;
        adSlot.appOpenAd = appOpenAd;
        // Example: 2500 ms elapsed gives 2 whole seconds plus 1 for the 500 ms remainder, so "3"
        // is passed; exactly 2000 ms gives "2".
        long elapsedMillis = System.currentTimeMillis() - adSlot.requestTime;
        if (adSlot.requestTime > 0 && adSlot.requestPending) {
            // request duration in whole seconds, rounded up
            com.bumptech.glide.f.C(AdManager.application, "openapp_ad_req_time", "" + (((int) (elapsedMillis / 1000)) + (elapsedMillis % 1000 > 0 ? 1 : 0)));
            adSlot.requestTime = -1L;
            adSlot.requestPending = false;
        }
        // markLoaded runs whether or not a duration was reported.
        adSlot.markLoaded();
    }
}
