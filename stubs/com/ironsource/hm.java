// Stand-in for an obfuscated class of IronSource SDK com.ironsource.hm: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class hm {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void l(hm p0) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void q(hm p0) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void u(hm p0, com.unity3d.mediation.LevelPlayAdError p1) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void p(hm p0, com.unity3d.mediation.LevelPlayAdInfo p1) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void b(android.app.Activity p0, hm p1, String p2) {
    }
}
