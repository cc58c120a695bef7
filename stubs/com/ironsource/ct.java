// Stand-in for an obfuscated class of IronSource SDK com.ironsource.ct: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class ct {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void f(qt p0) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void e(android.content.Context p0, vs p1, ts p2) {
    }
}
