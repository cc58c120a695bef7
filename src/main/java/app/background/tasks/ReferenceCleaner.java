package app.background.tasks;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps weak references to resources in use, by key; a reference whose resource was collected
 * arrives on {@link #queue} and is dropped by {@link #cleanUp}.
 */
public final class ReferenceCleaner {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    public final Map<Object, CleanerReference> active = new HashMap<>();

    public synchronized void cleanUp(CleanerReference reference) {
        if (active.get(reference.key) == reference) {
            active.remove(reference.key);
        }
        reference.clear();
    }
}
