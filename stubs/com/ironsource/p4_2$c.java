// Stand-in for an obfuscated class of IronSource SDK com.ironsource.p4_2$c: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class p4_2$c {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void b(p4_2 p0, String p1, p4_2.d_2 p2) {
    }
}
