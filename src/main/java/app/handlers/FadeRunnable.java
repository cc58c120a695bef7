/*
 * Runnable whose mode picks the job: any nonzero mode passes flag to a BackgroundWorker's
 * listener, while mode 0 fades a NewThemeTabActivity by posting alpha values to its handler as
 * what-1 messages, downward when flag is true and upward otherwise.
 */
package app.handlers;

import android.os.Message;

import com.welrovan.theme.store.NewThemeTabActivity;

import app.connectivity.BackgroundWorker;

public final class FadeRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;

    public FadeRunnable(Object target, boolean flag, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Any value other than 0 lands here, so target must then be a BackgroundWorker or the cast
        // fails.
        if (mode != 0) {
            ((BackgroundWorker) target).listener.onResult(flag);
            return;
        }
        boolean flag = this.flag;
        NewThemeTabActivity activity = (NewThemeTabActivity) this.target;

        // Steps the alpha between 1.0 and 0.5 in 0.01 steps, posting each value to the activity's handler
        if (flag) {
            float f = 1.0F;
            // From 1.0 the first value posted is 0.99, and about 50 steps follow; at 4 ms of sleep
            // each, the thread is blocked for roughly 200 ms, so running this on the main thread
            // would stall the UI.
            while (f > 0.5F) {
                try {
                    Thread.sleep(4);
                } catch (InterruptedException localInterruptedException)
                {
                    // An interrupt is only logged; the loop keeps going and the fade still
                    // completes.
                    localInterruptedException.printStackTrace();
                }
                Message localMessage = activity.handler.obtainMessage();
                localMessage.what = 1;
                f -= 0.01F;
                // The float is boxed into msg.obj, so the receiving handler must read it back as a
                // Float.
                localMessage.obj = f;
                activity.handler.sendMessage(localMessage);
            }
        }
        else {
            float f = 0.5F;
            // Summing 0.01 steps carries float error, so the last value posted lands near 0.99 or
            // 1.0 depending on rounding.
            while (f < 0.99F) {
                try {
                    Thread.sleep(4);
                } catch (InterruptedException localInterruptedException)
                {
                    localInterruptedException.printStackTrace();
                }
                Message localMessage = activity.handler.obtainMessage();
                localMessage.what = 1;
                f += 0.01F;
                localMessage.obj = f;
                activity.handler.sendMessage(localMessage);
            }
        }
    }
}
