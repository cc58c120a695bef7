package callback;

/** Told once a piece of work (a reveal, a drop-down) has finished. */
public interface CompleteCallback {
    void onComplete();
}
