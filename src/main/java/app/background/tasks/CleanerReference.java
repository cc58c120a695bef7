package app.background.tasks;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to a resource in use, with the key it is kept under. */
public final class CleanerReference extends WeakReference<Object> {
    public final Object key;

    public CleanerReference(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        this.key = key;
    }
}
