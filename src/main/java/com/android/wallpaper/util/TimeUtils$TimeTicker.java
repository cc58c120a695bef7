/*
 * Broadcast receiver that turns each broadcast it receives into a tickCallback.onTick call, and
 * does nothing while no callback is set.
 */
package com.android.wallpaper.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import support.TickCallback;

public class TimeUtils$TimeTicker extends BroadcastReceiver {
    public TickCallback tickCallback;

    @Override
    public final void onReceive(Context context, Intent intent) {
        TickCallback callback = this.tickCallback;
        if (callback != null) {
            callback.onTick();
        }
    }
}
