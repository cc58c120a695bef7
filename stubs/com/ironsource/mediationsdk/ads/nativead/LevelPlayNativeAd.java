// Stand-in for IronSource SDK com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd: no ad SDK here, no ads are loaded or shown.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void b(LevelPlayNativeAd p0, AdapterNativeAdData p1, com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder p2, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo p3) {
    }

    /** Its load failed: the error is handed on (the stand-in has no listener to tell). */
    public static void e(LevelPlayNativeAd p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
    }
}
