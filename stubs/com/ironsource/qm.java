// Stand-in for an obfuscated class of IronSource SDK com.ironsource.qm: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class qm {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void j(qm p0) {
    }
}
