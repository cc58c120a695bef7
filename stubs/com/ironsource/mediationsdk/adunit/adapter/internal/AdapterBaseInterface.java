// Stand-in for IronSource SDK com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface: no ad SDK here, no ads are loaded or shown.
package com.ironsource.mediationsdk.adunit.adapter.internal;

public interface AdapterBaseInterface {
}
