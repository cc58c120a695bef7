// Stand-in for IronSource SDK com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder: no ad SDK here, no ads are loaded or shown.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
