// Stand-in for an obfuscated class of IronSource SDK com.ironsource.wm: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class wm {
    public static class a {
        /** One step of the SDK; with no SDK here it does nothing. */
        public static void c(com.unity3d.mediation.LevelPlayInitListener p0, ib_2 p1, ps p2) {
        }
    }
}
