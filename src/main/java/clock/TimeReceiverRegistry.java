package clock;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.handlers.ActionReceiver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The clock views that want time broadcasts. The first registration registers one receiver
 * (ActionReceiver mode 1) for minute ticks, time, zone and date changes; it posts each change to
 * every listener still alive on the main thread.
 */
public final class TimeReceiverRegistry {
    public static final ArrayList<WeakReference<ClockUpdateListener>> listeners = new ArrayList<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private static ActionReceiver receiver;

    private TimeReceiverRegistry() {
    }

    public static void register(Context context, ClockUpdateListener listener) {
        synchronized (listeners) {
            for (WeakReference<ClockUpdateListener> ref : listeners) {
                if (ref.get() == listener) {
                    return;
                }
            }
            listeners.add(new WeakReference<>(listener));
            if (receiver == null) {
                IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
                filter.addAction(Intent.ACTION_TIME_CHANGED);
                filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
                filter.addAction(Intent.ACTION_DATE_CHANGED);
                receiver = new ActionReceiver(1);
                ContextCompat.registerReceiver(context.getApplicationContext(), receiver, filter,
                        ContextCompat.RECEIVER_EXPORTED);
            }
        }
    }

    public static void unregister(ClockUpdateListener listener) {
        synchronized (listeners) {
            listeners.removeIf(ref -> ref.get() == null || ref.get() == listener);
        }
    }
}
