// Stand-in for IronSource SDK com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo: no ad SDK here, no ads are loaded or shown.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
