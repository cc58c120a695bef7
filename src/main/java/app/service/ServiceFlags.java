package app.service;

/**
 * Flags of the app's services. deferStart: an ad slot's load on a realme device is posted to its activity's window
 * instead of started at once (SwitchTask 0). Nothing turns it on in this build.
 */
public final class ServiceFlags {
    public static boolean deferStart;

    private ServiceFlags() {
    }
}
