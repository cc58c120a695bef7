// Stand-in for an obfuscated class of IronSource SDK com.ironsource.lifecycle.b_2: no ad SDK here, no ads are loaded or shown.
package com.ironsource.lifecycle;

public class b_2 {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void c(b_2 p0) {
    }

    /** One step of the SDK; with no SDK here it does nothing. */
    public static void a(b_2 p0) {
    }

    /** One step of the SDK (ThemeDispatchRunnable 8); with no SDK here it does nothing. */
    public static void d(b_2 p0) {
    }

    /** One step of the SDK (UiDispatchRunnable 4); with no SDK here it does nothing. */
    public static void e(b_2 p0) {
    }
}
