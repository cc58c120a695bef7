// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.AdLoader: builds a native-ad loader for a unit,
// with the listener that receives the native ad and the one that receives the ad's events. The stand-in never loads
// an ad, so neither is called.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    /** Never calls back: no ad is served here. */
    public void loadAd(AdRequest request) {
    }

    public static class Builder {
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
