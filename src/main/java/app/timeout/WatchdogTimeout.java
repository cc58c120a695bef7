package app.timeout;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A timeout in the watchdog's queue (ImageCodecs.scheduleTimeout / awaitTimeout, under {@link #lock}):
 * the queue is ordered by time left; head is a sentinel; state 2 marks one that timed out.
 */
public class WatchdogTimeout {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    /** How long the watchdog waits on an empty queue before it stops. */
    public static final long idleTimeoutMillis = 60000L;
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    public static WatchdogTimeout head;

    public WatchdogTimeout next;
    public long timeoutAt;
    public int state;
    public long deadline;
    public boolean hasDeadline;

    public long deadlineNanoTime() {
        if (!hasDeadline) {
            throw new IllegalStateException("No deadline");
        }
        return deadline;
    }

    /** Called on the watchdog thread when this timeout expires. */
    public void timedOut() {
    }
}
