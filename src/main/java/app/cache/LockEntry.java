package app.cache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** A per-key write lock and the number of threads that hold or wait for it. */
public final class LockEntry {
    public final Lock lock = new ReentrantLock();
    public int holds;
}
