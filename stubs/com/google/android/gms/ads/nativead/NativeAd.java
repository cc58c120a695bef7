// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.nativead.NativeAd. The stand-in never
// loads an ad, so no instance is ever handed out.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
