package com.welrovan.os14.launcher;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.widget.TextView;

/** One row of the WeightWatcher: a process's id and the memory it uses (PSS, in KB), as of the last update. */
public class WeightWatcher$ProcessWatcher extends TextView {
    public final int mPid;

    public WeightWatcher$ProcessWatcher(Context context, int pid) {
        super(context);
        mPid = pid;
        setTextColor(0xFFFFFFFF);
        setTextSize(10);
    }

    public void update() {
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] info = am.getProcessMemoryInfo(new int[]{mPid});
        setText(mPid + ": " + info[0].getTotalPss() + " KB");
    }
}
