// Stand-in for an obfuscated class of IronSource SDK com.ironsource.bw: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class bw {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void h(bw p0) {
    }
}
