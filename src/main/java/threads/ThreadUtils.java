package threads;

import android.os.Looper;

/** Thread checks for work that must not run on the main thread. */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static boolean isOnBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
