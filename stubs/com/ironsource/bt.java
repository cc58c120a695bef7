// Stand-in for an obfuscated class of IronSource SDK com.ironsource.bt: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class bt {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void i(ps p0) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void k(ts p0, ps p1) {
    }
}
