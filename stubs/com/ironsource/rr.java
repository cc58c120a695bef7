// Stand-in for an obfuscated class of IronSource SDK com.ironsource.rr: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class rr {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void b(rr p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
    }
}
