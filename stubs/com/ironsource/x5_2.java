// Stand-in for an obfuscated class of IronSource SDK com.ironsource.x5_2: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class x5_2 {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void H(x5_2 p0) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void M(x5_2 p0) {
    }
}
