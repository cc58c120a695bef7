package app.util;

/** The ad code's second name for util.MainExecutor (same pool). */
public final class MainExecutor extends util.MainExecutor {
    private MainExecutor() {
    }
}
