package core;

import java.util.PriorityQueue;

/**
 * Runs tasks at given times (System.nanoTime). A worker thread calls {@link #runPending} in a loop
 * and waits on this object for the time it returns.
 */
public final class DelayedWorker {
    private static final class Task implements Comparable<Task> {
        final long timeNanos;
        final Runnable block;

        Task(long timeNanos, Runnable block) {
            this.timeNanos = timeNanos;
            this.block = block;
        }

        @Override
        public int compareTo(Task other) {
            return Long.compare(timeNanos, other.timeNanos);
        }
    }

    private final PriorityQueue<Task> tasks = new PriorityQueue<>();

    /** Runs block delayNanos from now, and wakes the waiting worker. */
    public synchronized void schedule(long delayNanos, Runnable block) {
        tasks.add(new Task(System.nanoTime() + delayNanos, block));
        notifyAll();
    }

    /**
     * Runs the tasks that are due at nowNanos. Returns the nanoseconds until the next task, 0 when
     * one is due already, or -1 when none is left.
     */
    public long runPending(long nowNanos) {
        Task task;
        synchronized (this) {
            task = tasks.peek();
            if (task == null) {
                return -1;
            }
            if (task.timeNanos > nowNanos) {
                return task.timeNanos - nowNanos;
            }
            tasks.poll();
        }
        task.block.run();
        return 0;
    }
}
