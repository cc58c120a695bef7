// Stand-in for an obfuscated class of IronSource SDK com.ironsource.c7_2: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class c7_2 {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void c(c7_2 p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
    }
}
