package app.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Follows whether the device is online: registers {@link #connectivityReceiver} for connectivity
 * changes and keeps the last answer in {@link #isConnected}.
 */
public final class BackgroundWorker {
    /** Where the connectivity checks run (not on the thread that delivers the broadcast). */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context context;
    public boolean isConnected;
    public boolean isRegistered;
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            isConnected = checkConnected();
        }
    };

    /** Told the connectivity state (FadeRunnable's non-zero mode hands it on). */
    public Listener listener;

    public interface Listener {
        void onResult(boolean connected);
    }

    public BackgroundWorker(Context context) {
        this.context = context.getApplicationContext();
    }

    /** True when the active network is connected; true too when the state cannot be read. */
    public boolean checkConnected() {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (RuntimeException e) {
            return true;
        }
    }
}
