/*
 * Holds the state every ad kind shares: placement, network source, unit id, a status string and
 * timestamps. Subclasses supply load, isReady and getAd. markLoaded is the common success path: it
 * counts a fill, sets status to "suc" and stamps loadTime. isExpired then treats a load older than
 * one hour as stale. Ads can be chained through nextAd, so setListener hands one listener down the
 * whole chain.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;

import app.service.ServiceRegistry;

import java.util.HashMap;

public abstract class BaseAd {
    public String source = "fb";
    public String adUnitId;
    public AdEventListener listener;
    public BaseAd nextAd;
    public String placement = "Boost";
    public String type = "interstitial";
    public String status = "none";
    public String pid;

    /**
     * -1 marks a time that has not been set yet.
     */
    public long closeTime = -1;
    public long requestTime = -1;
    public long loadTime = -1;

    public abstract void load(Context context);

    public abstract boolean isReady();

    public abstract Object getAd();

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean showAd(Activity activity, AdEventListener listener) {
        return false;
    }

    public void init(Context context) {
        String key = toString();
        final HashMap cache = ServiceRegistry.cache;
    }

    public void onAdsLoaded() {
        markLoaded();
    }

    public void onAdLoaded(Ad ad) {
        markLoaded();
    }

    public final void markLoaded() {
        AdManager.incrementCounter(AdManager.application, "daily_req_ad_filled");
        status = "suc";
        String key = toString();
        final HashMap cache = ServiceRegistry.cache;
        loadTime = System.currentTimeMillis();
        if (TextUtils.equals(placement, "setting")) {
            System.currentTimeMillis();
        } else if (TextUtils.equals(placement, "edit_mode")) {
            System.currentTimeMillis();
        }
    }

    public final void setListener(AdEventListener listener) {
        if (nextAd != null) {
            // Recursion walks the nextAd chain first, so every linked ad ends up with the same
            // listener.
            nextAd.setListener(listener);
        }
        this.listener = listener;
    }

    @Override
    public final String toString() {
        return " place:" + placement + " source:" + source + " Type:" + type + " pid:" + pid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public final boolean isExpired() {
        // True when the ad was never loaded (loadTime is -1) or was loaded more than 3,600,000 ms
        // ago. At exactly one hour the ad still counts as fresh.
        return loadTime < 0 || (System.currentTimeMillis() - loadTime > 3600 * 1000);
    }
}
