// Stand-in for IronSource SDK com.ironsource.mediationsdk.AbstractAdapter: no ad SDK here, no ads are loaded or shown.
package com.ironsource.mediationsdk;

public class AbstractAdapter {
}
