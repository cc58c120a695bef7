package app.callbacks;

/** One event told to a {@link CallbackListener}. */
public class CallbackEvent {
}
