package app.dispatch;

import app.coroutine.DefaultCoroutineContext;

/** Sends its pending work into a coroutine context (GeneralTaskRunnable 7 calls it from the posted task). */
public interface Dispatcher {
    void dispatch(DefaultCoroutineContext context);
}
