// Stand-in for an obfuscated class of IronSource SDK com.ironsource.cw: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class cw {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void h(cw p0) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void j(cw p0, iq[] p1) {
    }
}
