// Stand-in for an obfuscated class of IronSource SDK com.ironsource.jj: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class jj {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void i(jj p0) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void f(jj p0) {
    }
}
