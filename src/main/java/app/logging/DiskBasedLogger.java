package app.logging;

import android.os.Handler;
import android.os.HandlerThread;

/** Background thread (and its handler) that writes log lines to disk; BackgroundTask(2) stops it. */
public final class DiskBasedLogger {
    public static HandlerThread handlerThread;
    public static Handler handler;

    private DiskBasedLogger() {
    }
}
