package task;

import android.os.Handler;
import android.os.HandlerThread;

/** Runs short jobs in order on one background thread ("task-executor"). */
public final class TaskExecutor {
    private static Handler sHandler;

    private TaskExecutor() {
    }

    public static synchronized void execute(Runnable task) {
        if (sHandler == null) {
            HandlerThread thread = new HandlerThread("task-executor");
            thread.start();
            sHandler = new Handler(thread.getLooper());
        }
        sHandler.post(task);
    }
}
