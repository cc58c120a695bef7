// Stand-in for an obfuscated class of IronSource SDK com.ironsource.e7_2: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class e7_2 {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void c(com.unity3d.ironsourceads.banner.BannerAdView p0, e7_2 p1) {
    }
}
