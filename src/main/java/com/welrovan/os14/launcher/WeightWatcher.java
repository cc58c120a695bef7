package com.welrovan.os14.launcher;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Process;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A strip that shows the memory each of the launcher's processes uses, one row per process, refreshed every
 * 5 seconds while it is on screen (WeightWatcher$1 mode 0: message 1 starts the refresh, 2 stops it, 3 is one
 * refresh).
 */
public class WeightWatcher extends LinearLayout {
    static final int MSG_START = 1;
    static final int MSG_STOP = 2;

    public final Handler mHandler = new WeightWatcher$1(this, 0);
    private final ProcessTracker mTracker;

    public WeightWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTracker = new ProcessTracker(context);
    }

    public static ProcessTracker getProcessTracker(WeightWatcher watcher) {
        return watcher.mTracker;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mHandler.sendEmptyMessage(MSG_START);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.sendEmptyMessage(MSG_STOP);
    }

    /** One row for each process the tracker follows, in its order. */
    public void initViews() {
        removeAllViews();
        for (int pid : mTracker.getTrackedProcesses()) {
            WeightWatcher$ProcessWatcher row = new WeightWatcher$ProcessWatcher(getContext(), pid);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.update();
        }
    }

    /** The running processes of this app (same user id): the launcher's own and its services'. */
    public static class ProcessTracker {
        private final ActivityManager mActivityManager;

        ProcessTracker(Context context) {
            mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        }

        public int[] getTrackedProcesses() {
            List<ActivityManager.RunningAppProcessInfo> running = mActivityManager.getRunningAppProcesses();
            if (running == null) {
                return new int[0];
            }
            int uid = Process.myUid();
            int count = 0;
            int[] pids = new int[running.size()];
            for (ActivityManager.RunningAppProcessInfo info : running) {
                if (info.uid == uid) {
                    pids[count++] = info.pid;
                }
            }
            int[] tracked = new int[count];
            System.arraycopy(pids, 0, tracked, 0, count);
            return tracked;
        }
    }
}
