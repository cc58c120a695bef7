// Stand-in for the ad SDK wrapper's start-up (AdInitRunnable calls it at the launcher's start, also for users who
// removed ads). No ad SDK and no network here: initialize() only records that the start-up was asked for.
package adsdk;

public final class AdSdkHelper {
    private static final AdSdkHelper INSTANCE = new AdSdkHelper();
    public static volatile boolean initialized;

    public static AdSdkHelper getInstance() {
        return INSTANCE;
    }

    public static void initialize() {
        initialized = true;
    }
}
