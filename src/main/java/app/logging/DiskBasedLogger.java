package app.logging;

import android.os.Handler;
import android.os.HandlerThread;

/** Background thread (and its handler) that writes log lines to disk; BackgroundTask(2) stops it. */
public final class DiskBasedLogger {
    public static HandlerThread handlerThread;
    public static Handler handler;

    private DiskBasedLogger() {
    }

    /** The date at the head of each line of logs.txt. */
    public static final java.text.SimpleDateFormat dateFormat =
            new java.text.SimpleDateFormat("MM-dd HH:mm:ss.SSS", java.util.Locale.US);
    /** Held while a line is appended to logs.txt. */
    public static final Object lock = new Object();

    /** Logs the error and appends it, on this logger's thread, to logs.txt (DispatchTask's log branch). */
    public static synchronized void logError(android.content.Context context, String tag, String message) {
        android.util.Log.e(tag, message);
        if (handlerThread == null) {
            handlerThread = new HandlerThread("DiskBasedLogger");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        handler.post(new app.clockface.DispatchTask(context, -1, tag, message));
    }
}
