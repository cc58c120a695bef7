package app.observer;

/** Hears that a StateStore's state changed. */
public interface StateObserver {
    void onStateChanged();
}
