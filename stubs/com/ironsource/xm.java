// Stand-in for an obfuscated class of IronSource SDK com.ironsource.xm: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class xm {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void c(xm p0, Runnable p1) {
    }
}
