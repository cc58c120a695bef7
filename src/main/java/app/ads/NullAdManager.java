/*
 * AdManager that does nothing. showRewardAd returns false, every ad getter returns null, and the
 * show and load methods have empty bodies. Callers using this manager must handle null units and a
 * false result. Because nothing loads, the getters never become non-null.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public final class NullAdManager extends AdManager {
    @Override
    public final boolean showRewardAd(Activity activityContext, AdEventListener listener) {
        // False means no reward ad was shown, so the listener is never called.
        return false;
    }

    @Override
    public final BaseAd getInterstitialAd(Context context) {
        return null;
    }

    @Override
    public final void showAd(BaseAd d, Activity c, ViewGroup container) {

    }

    @Override
    public final BaseAd showRewardedInterstitial(final BaseAd d, final Activity c, final com.bumptech.glide.g listener) {
        return null;
    }

    @Override
    public final BaseAd getRewardInterstitialAd(Context c, boolean load) {
        return null;
    }

    @Override
    public final BaseAd getShowableAd(Context context) {
        return null;
    }

    @Override
    public final void loadAtStartup(Context context) {

    }

    @Override
    public final void loadMissingAds(Context context) {

    }
}
