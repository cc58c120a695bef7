package app.background.tasks;

import java.util.concurrent.Executor;

import app.request.ResourceCallback;

/** A load job's callback with the executor that it is called on; entries are equal when their callbacks are. */
public final class CallbackEntry {
    public final ResourceCallback callback;
    public final Executor executor;

    public CallbackEntry(ResourceCallback callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CallbackEntry && callback.equals(((CallbackEntry) o).callback);
    }

    @Override
    public int hashCode() {
        return callback.hashCode();
    }
}
