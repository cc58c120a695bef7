// Stand-in for IronSource SDK com.ironsource.environment.thread.IronSourceThreadManager: no ad SDK here, no ads are loaded or shown.
package com.ironsource.environment.thread;

public class IronSourceThreadManager {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void c(java.util.concurrent.CountDownLatch p0) {
    }
}
