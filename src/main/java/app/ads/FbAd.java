package app.ads;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.InterstitialAd;

/**
 * One Facebook Audience Network interstitial unit of the ad config (source "fb"). The stand-in SDK never fills it,
 * so it never becomes ready.
 */
public class FbAd extends BaseAd {
    public InterstitialAd interstitialAd;

    public FbAd() {
        source = "fb";
    }

    @Override
    public void load(Context context) {
        loadAd(context);
    }

    /** Asks for a new interstitial (ActionRunnable 0 does so 2 s after one was closed). */
    public void loadAd(Context context) {
        if (context == null || !AdSlot.adsEnabled) {
            return;
        }
        // The stand-in SDK never fills the request: status stays as it is.
        requestTime = System.currentTimeMillis();
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && !isExpired();
    }

    @Override
    public Object getAd() {
        return interstitialAd;
    }

    @Override
    public boolean showAd(Activity activity, AdEventListener listener) {
        if (!isReady()) {
            return false;
        }
        this.listener = listener;
        return interstitialAd.show();
    }
}
