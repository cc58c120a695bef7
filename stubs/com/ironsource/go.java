// Stand-in for an obfuscated class of IronSource SDK com.ironsource.go: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class go {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void P(go p0) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void Q(go p0, com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData p1, com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder p2) {
    }
}
