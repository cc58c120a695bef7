// Stand-in for an obfuscated class of IronSource SDK com.ironsource.ml: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class ml {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void r(ml p0) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void b(com.unity3d.mediation.LevelPlayAdError p0, ml p1) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void g(com.unity3d.mediation.LevelPlayAdInfo p0, ml p1) {
    }
}
