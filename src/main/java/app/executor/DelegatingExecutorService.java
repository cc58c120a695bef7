/*
 * Wraps a ThreadPoolExecutor behind the ExecutorService interface and forwards every Executor and
 * ExecutorService call, plus toString, straight to it. The wrapper keeps no task state of its own,
 * so submission, shutdown and termination follow the wrapped pool's rules, and callers cannot
 * reach the pool's tuning methods through this type.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    /**
     * Static and volatile, so a write from any thread is seen by readers on other threads without
     * locking.
     */
    public static volatile int threadCount;
    /**
     * Ten seconds expressed in milliseconds: TimeUnit.SECONDS.toMillis(10) gives 10000.
     */
    public static final long AWAIT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10L);
    /**
     * Typed as ExecutorService, so this class relies only on the interface even though the
     * constructor takes a ThreadPoolExecutor.
     */
    public final ExecutorService delegate;

    public DelegatingExecutorService(ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = threadPoolExecutor;
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final List<Future> invokeAll(Collection collection) throws InterruptedException {
        // Blocks until every task finishes; under the ExecutorService contract the returned
        // futures follow the collection's iteration order.
        return this.delegate.invokeAll(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public final List<Future> invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        // With a timeout, tasks still running when it expires are cancelled before the list is
        // returned.
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        // Returns the result of one task that completed without throwing; if every task fails,
        // ExecutionException is thrown.
        return this.delegate.invokeAny(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override // java.util.concurrent.ExecutorService
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final List<Runnable> shutdownNow() {
        // Returns the queued tasks that never started; tasks already running are only interrupted.
        return this.delegate.shutdownNow();
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable, Object result) {
        return this.delegate.submit(runnable, result);
    }

    @Override // java.util.concurrent.ExecutorService
    public final <T> Future<T> submit(Callable<T> callable) {
        return this.delegate.submit(callable);
    }

    @Override
    public final String toString() {
        // ThreadPoolExecutor's toString reports the pool's state and counts, so logs show the
        // wrapped pool rather than this wrapper.
        return this.delegate.toString();
    }
}
