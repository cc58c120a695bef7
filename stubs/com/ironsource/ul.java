// Stand-in for an obfuscated class of IronSource SDK com.ironsource.ul: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class ul {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void b(ul p0) {
    }
}
