package com.welrovan.os14.launcher;

import android.util.Log;

import com.welrovan.os14.launcher.util.Slog;

/** A Runnable shared by several owners; caseIndex picks the job and the owner's type. */
final class DragView$3 implements Runnable {
    final Object owner;
    final int caseIndex;

    DragView$3(Object owner, int caseIndex) {
        this.owner = owner;
        this.caseIndex = caseIndex;
    }

    @Override
    public void run() {
        switch (caseIndex) {
            case 8:
            default:
                // Folder$12.onComplete, on the task thread: the first start's welcome has ended.
                if (Slog.logLevel <= Log.INFO) {
                    Log.i("Launcher", "first-run welcome done");
                }
                return;
        }
    }
}
