// Stand-in for an obfuscated class of IronSource SDK com.ironsource.mediationsdk.c_2: no ad SDK here, no ads are loaded or shown.
package com.ironsource.mediationsdk;

public class c_2 {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void e(com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface p0, String p1, java.util.List p2) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void f(AbstractAdapter p0, String p1, java.util.List p2) {
    }
}
