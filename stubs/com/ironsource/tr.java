// Stand-in for an obfuscated class of IronSource SDK com.ironsource.tr: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class tr {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void c(tr p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
    }
}
