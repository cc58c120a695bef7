package app.handlers;

/** Hears that the user cancelled what was asked of them. */
public interface ResultListener {
    void onCancelled();
}
