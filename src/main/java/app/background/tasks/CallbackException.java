package app.background.tasks;

/** Wraps what a resource callback threw, so the load job sees it as one unchecked failure. */
public final class CallbackException extends RuntimeException {
    public CallbackException(Throwable cause) {
        super(cause);
    }
}
