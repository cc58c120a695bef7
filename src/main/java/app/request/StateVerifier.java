package app.request;

/** Fails fast when a request is used after it was released (DispatchTask 1 checks before delivery). */
public final class StateVerifier {
    public volatile boolean released;

    public void check() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }
}
