package app.request;

import app.background.tasks.LoadedResource;

/**
 * One request for a resource: it waits for its load job and keeps the resource that the job
 * delivers (DispatchTask 1 hands it over under {@link #lock}).
 */
public class ResourceRequest implements ResourceCallback {
    public final Object lock = new Object();
    public final StateVerifier verifier = new StateVerifier();
    public LoadedResource resource;
    public int dataSource;
    public boolean complete;

    @Override
    public void onResourceReady(LoadedResource resource, int dataSource) {
        synchronized (lock) {
            verifier.check();
            resource.acquire();
            this.resource = resource;
            this.dataSource = dataSource;
            complete = true;
        }
    }

    /** Gives the resource back and refuses any later delivery. */
    public void clear() {
        synchronized (lock) {
            verifier.released = true;
            if (resource != null) {
                resource.release();
                resource = null;
            }
        }
    }
}
