package pool;

/** A key taken from a pool: release() gives it back once the map no longer needs it. */
public interface Poolable {
    void release();
}
