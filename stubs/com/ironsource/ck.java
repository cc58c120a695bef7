// Stand-in for an obfuscated class of IronSource SDK com.ironsource.ck: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class ck {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void c(com.unity3d.ironsourceads.InitListener p0) {
    }
}
