package app.background.tasks;

import java.util.ArrayList;

import app.ads.DispatchTask;
import app.request.ResourceCallback;

/**
 * One load that several requests wait for. When the resource is ready each registered callback
 * gets it on its own executor (DispatchTask 1); each delivery then releases the job's hold.
 */
public final class LoadJob {
    public final CallbackList callbacks = new CallbackList();
    public LoadedResource resource;
    /** Where the resource came from, handed on to each callback (TaskRunnable 0). */
    public int dataSource;
    private int pending;

    public synchronized void addCallback(ResourceCallback callback, java.util.concurrent.Executor executor) {
        callbacks.entries.add(new CallbackEntry(callback, executor));
    }

    public synchronized void removeCallback(ResourceCallback callback) {
        callbacks.entries.remove(new CallbackEntry(callback, null));
    }

    /** Hands the resource to every callback registered now; the job holds it until all have run. */
    public void onResourceReady(LoadedResource resource, int dataSource) {
        ArrayList<CallbackEntry> copy;
        synchronized (this) {
            this.resource = resource;
            this.dataSource = dataSource;
            copy = new ArrayList<>(callbacks.entries);
            pending = copy.size() + 1;
            resource.acquire();
        }
        for (CallbackEntry entry : copy) {
            entry.executor.execute(new DispatchTask(1, entry.callback, this));
        }
        release();
    }

    /** One delivery done; the last one gives the job's hold on the resource back. */
    public synchronized void release() {
        if (pending > 0 && --pending == 0 && resource != null) {
            resource.release();
        }
    }
}
