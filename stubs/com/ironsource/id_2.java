// Stand-in for an obfuscated class of IronSource SDK com.ironsource.id_2: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class id_2 {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void L(id_2 p0) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void N(id_2 p0) {
    }
}
