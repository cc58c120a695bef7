/*
 * Receives the outcome of an app-open ad request for an AdSlot. On success it stores the ad,
 * stamps the load time, counts a filled request, reports the request duration and then calls
 * markLoaded. On failure it records "fail" and counts an unfilled request. requestTime and
 * requestPending together make sure the duration is reported at most once per request.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.service.ServiceRegistry;

import java.util.Objects;

import java.util.HashMap;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdSlot owner;

    public AppOpenLoadCallback(AdSlot owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        owner.appOpenAd = ad;
        owner.loadStatus = "suc";
        owner.loadedTime = System.currentTimeMillis();
        final HashMap cache = ServiceRegistry.cache;
        AdManager.incrementCounter(AdManager.application, "daily_req_ad_filled");
        long now = System.currentTimeMillis();
        if (owner.requestTime > 0 && owner.requestPending) {
            long diff = now - owner.requestTime;
            // Rounds the elapsed milliseconds up to whole seconds, so 2500 ms gives 2 + 1 = 3 and
            // exactly 2000 ms gives 2.
            int seconds = (int) (diff / 1000 + (diff % 1000 > 0 ? 1 : 0));
            com.bumptech.glide.f.C(AdManager.application, "openapp_ad_req_time", "" + seconds);
            owner.requestTime = -1;
            owner.requestPending = false;
        }
        owner.markLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        owner.loadStatus = "fail";
        loadAdError.getMessage();
        Objects.toString(loadAdError.getCause());
        loadAdError.getCode();
        final HashMap cache = ServiceRegistry.cache;
        AdManager.incrementCounter(AdManager.application, "daily_req_ad_no_filled");
        // A failed pending request reports "-1" in place of a duration. requestTime is left as it
        // is, but clearing requestPending stops a second report.
        if (owner.requestTime > 0 && owner.requestPending) {
            com.bumptech.glide.f.C(AdManager.application, "openapp_ad_req_time", "-1");
            owner.requestPending = false;
        }
    }
}
