package app.coroutine;

/** The context that a {@link app.dispatch.Dispatcher} is told to run its work in (GeneralTaskRunnable 7). */
public final class DefaultCoroutineContext {
}
