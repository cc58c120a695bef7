// Stand-in for an obfuscated class of IronSource SDK com.ironsource.pr: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class pr {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void j(pr p0) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void h(pr p0) {
    }
}
