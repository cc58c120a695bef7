// Stand-in for an obfuscated class of IronSource SDK com.ironsource.p6_2: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class p6_2 {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void f(p6_2 p0) {
    }
}
