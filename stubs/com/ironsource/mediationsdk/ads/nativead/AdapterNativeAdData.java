// Stand-in for IronSource SDK com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData: no ad SDK here, no ads are loaded or shown.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
