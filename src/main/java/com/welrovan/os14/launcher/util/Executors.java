/*
 * Supplies an executor bound to the main looper. Tasks run inline when execute is called on that
 * looper's thread, and are posted to its queue otherwise. The executor has no lifecycle: it cannot
 * be shut down or awaited.
 */
package com.welrovan.os14.launcher.util;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

/** The launcher's executors. */
public final class Executors {
    /** Runs tasks on the main thread (at once when already on it). */
    public static final LooperExecutor MAIN_EXECUTOR = new LooperExecutor(Looper.getMainLooper());

    private Executors() {
    }

    /** An executor that runs its tasks on one looper's thread. */
    public static class LooperExecutor extends AbstractExecutorService {
        private final Handler mHandler;

        public LooperExecutor(Looper looper) {
            mHandler = new Handler(looper);
        }

        @Override
        public void execute(Runnable runnable) {
            // Running inline means a caller already on this looper sees the task finish before
            // execute returns. This also covers submit from AbstractExecutorService, which goes
            // through execute.
            if (mHandler.getLooper() == Looper.myLooper()) {
                runnable.run();
            } else {
                // Posted tasks run later, in the order they were posted. The boolean result of
                // post is ignored.
                mHandler.post(runnable);
            }
        }

        @Override
        public void shutdown() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<Runnable> shutdownNow() {
            throw new UnsupportedOperationException();
        }

        /**
         * This executor never reports being shut down or terminated, because it cannot be stopped.
         */
        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            throw new UnsupportedOperationException();
        }
    }
}
