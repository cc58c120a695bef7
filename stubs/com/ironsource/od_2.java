// Stand-in for an obfuscated class of IronSource SDK com.ironsource.od_2: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class od_2 {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void f(od_2 p0) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void e(od_2 p0) {
    }
}
