// Stand-in for an obfuscated class of IronSource SDK com.ironsource.wv: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class wv {
    public static class b {
        /** One step of the SDK; with no SDK here it does nothing. */
        public static void b(b p0) {
        }
    }
}
