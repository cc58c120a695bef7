// Stand-in for an obfuscated class of IronSource SDK com.ironsource.t3_2: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class t3_2 {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void e(uk p0) {
    }
}
