package app.callbacks;

/** Hears callback events, and that it was cleared. */
public interface CallbackListener {
    void onCallback(CallbackEvent event);

    void onCleared();
}
