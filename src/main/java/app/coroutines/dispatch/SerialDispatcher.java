package app.coroutines.dispatch;

import java.util.ArrayDeque;

import app.ads.DispatchTask;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Runs its tasks on {@link #delegate} with at most {@link #parallelism} of them at once: each
 * worker (DispatchTask's last kind) takes queued tasks until none is left.
 */
public final class SerialDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher delegate;
    public final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int runningWorkers;

    public SerialDispatcher(CoroutineDispatcher delegate, int parallelism) {
        this.delegate = delegate;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (queue) {
            queue.addLast(block);
            if (runningWorkers >= parallelism) {
                return;
            }
            runningWorkers++;
        }
        Runnable first = pollTask();
        if (first == null) {
            return;
        }
        delegate.dispatch(this, new DispatchTask(this, 9, first, false));
    }

    /** The next queued task, or null when none is left (the calling worker then stops). */
    public Runnable pollTask() {
        synchronized (queue) {
            Runnable task = queue.pollFirst();
            if (task == null) {
                runningWorkers--;
            }
            return task;
        }
    }
}
