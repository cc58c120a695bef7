// Stand-in for an obfuscated class of IronSource SDK com.ironsource.nd_2: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class nd_2 {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void b(nd_2 p0) {
    }
}
