package app.request;

import app.background.tasks.LoadedResource;

/** Told when a load job's resource is ready (DispatchTask 1). */
public interface ResourceCallback {
    void onResourceReady(LoadedResource resource, int dataSource);
}
