package app.network;

/** Tells whether the device is online; shutdown stops watching. */
public interface NetworkObserver {
    boolean isOnline();

    void shutdown();
}
