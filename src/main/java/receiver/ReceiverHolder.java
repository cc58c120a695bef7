package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;

/** A receiver and the context it is registered with; tiles.DispatchRunnable 14 unregisters it once. */
public class ReceiverHolder {
    public final Context context;
    public final BroadcastReceiver receiver;
    public boolean registered;

    public ReceiverHolder(Context context, BroadcastReceiver receiver) {
        this.context = context;
        this.receiver = receiver;
    }
}
