package manager;

/** Told whether saving a selection succeeded (the cause of a failure may be null). */
public interface ApplyCallback {
    void onSuccess();

    void onError(Throwable th);
}
