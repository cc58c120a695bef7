package app.executor;

/** The executors that load jobs hand their callbacks to. */
public final class ExecutorPool {
    public static final TaskExecutor callbackExecutor = new TaskExecutor();

    private ExecutorPool() {
    }
}
