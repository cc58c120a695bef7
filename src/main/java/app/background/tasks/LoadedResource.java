package app.background.tasks;

/** A loaded value with a count of its holders; it is recycled when the last one releases it. */
public final class LoadedResource {
    public final Object value;
    public int holders;
    public boolean recycled;

    public LoadedResource(Object value) {
        this.value = value;
    }

    public synchronized void acquire() {
        if (recycled) {
            throw new IllegalStateException("Cannot acquire a recycled resource");
        }
        holders++;
    }

    public synchronized void release() {
        if (holders <= 0) {
            throw new IllegalStateException("Cannot release a resource that is not held");
        }
        if (--holders == 0) {
            recycled = true;
        }
    }
}
