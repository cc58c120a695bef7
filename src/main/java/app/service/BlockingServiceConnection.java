/*
 * Turns the asynchronous onServiceConnected callback into a blocking call: the callback places the
 * binder in a one-slot queue, and getBinder waits on that queue.
 */
package app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class BlockingServiceConnection implements ServiceConnection {

    public boolean consumed = false;

    /**
     * With capacity one, a second put waits until the first binder has been taken.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    // Blocks until the service is connected; may only be called once.
    public final IBinder getBinder() throws InterruptedException {
        if (this.consumed) {
            throw new IllegalStateException();
        }
        // Set before take, so every later call throws even if this wait is interrupted.
        this.consumed = true;
        return (IBinder) this.binderQueue.take();
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            // If interrupted while waiting for room, the binder is dropped and getBinder keeps
            // waiting.
            this.binderQueue.put(iBinder);
        } catch (InterruptedException unused) {
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
