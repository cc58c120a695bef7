package util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The ad system's worker pool: callers on the main thread hand their start-up and loading jobs to
 * it so they run off the main thread.
 */
public class MainExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
