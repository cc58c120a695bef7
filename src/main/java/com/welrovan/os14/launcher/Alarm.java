package com.welrovan.os14.launcher;

import android.os.Handler;
import android.os.Looper;

/** A timed wait on the main thread: its listener (OnAlarmListener) hears when the delay last set has passed. */
public class Alarm implements Runnable {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnAlarmListener mAlarmListener;

    public void setOnAlarmListener(OnAlarmListener listener) {
        mAlarmListener = listener;
    }

    /** Starts the wait again: the listener hears millis ms from now, not at an earlier setting. */
    public void setAlarm(long millis) {
        mHandler.removeCallbacks(this);
        mHandler.postDelayed(this, millis);
    }

    public void cancelAlarm() {
        mHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (mAlarmListener != null) {
            mAlarmListener.onAlarm();
        }
    }
}
