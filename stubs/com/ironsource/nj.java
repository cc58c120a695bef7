// Stand-in for an obfuscated class of IronSource SDK com.ironsource.nj: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class nj {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void b(com.ironsource.mediationsdk.logger.IronSourceError p0, nj p1) {
    }
}
