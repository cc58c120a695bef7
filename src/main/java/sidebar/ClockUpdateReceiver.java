package sidebar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.os14.widget.clock.ClockView;

/**
 * Receives "action_clock_view_update" (sent when the clock face is changed) for the view it was
 * made for; kind 7: an analog ClockView, which applies the face again.
 */
public final class ClockUpdateReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public ClockUpdateReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 7) {
            ClockView clockView = (ClockView) target;
            clockView.handler.removeCallbacks(clockView.tickRunnable);
            clockView.handler.post(clockView.tickRunnable);
        }
    }
}
