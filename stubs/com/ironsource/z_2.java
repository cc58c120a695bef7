// Stand-in for an obfuscated class of IronSource SDK com.ironsource.z_2: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class z_2 {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void k(z_2 p0) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void f(z_2 p0) {
    }
}
