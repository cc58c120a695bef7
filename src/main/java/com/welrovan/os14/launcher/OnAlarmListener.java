package com.welrovan.os14.launcher;

/** Told when a timed wait (a drag held over a folder's cell or edge) runs out. */
public interface OnAlarmListener {
    void onAlarm();
}
