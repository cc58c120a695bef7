/*
 * Produces named threads for Glide's executor by wrapping each task in a GeneralTaskRunnable,
 * handing that wrapper to a base ThreadFactory, and then naming the new thread with a per-factory
 * counter.
 */
package app.executor;

import app.anim.GeneralTaskRunnable;

import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GlideThreadFactory implements ThreadFactory {
    public final String name;
    public final ThreadFactory delegate;
    public final boolean strictMode;
    public final UncaughtThrowableStrategy priority = UncaughtThrowableStrategy.DEFAULT;
    /**
     * Starts at zero and is shared by every thread this factory makes, so getAndIncrement gives
     * each thread a distinct number even when calls run concurrently.
     */
    public final AtomicInteger threadNumber;

    public GlideThreadFactory(ThreadFactory baseThreadFactory, String name, boolean strictMode) {
        this.threadNumber = new AtomicInteger();
        this.delegate = baseThreadFactory;
        this.name = name;
        this.strictMode = strictMode;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        GeneralTaskRunnable generalTaskRunnable = new GeneralTaskRunnable(this, 2, runnable, false);
        Thread newThread = this.delegate.newThread(generalTaskRunnable);
        // For the name "decode", the first thread is "glide-decode-thread-0" and the next is
        // "glide-decode-thread-1".
        newThread.setName("glide-" + this.name + "-thread-" + this.threadNumber.getAndIncrement());
        return newThread;
    }
}
