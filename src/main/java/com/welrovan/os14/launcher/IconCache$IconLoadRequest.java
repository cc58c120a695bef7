package com.welrovan.os14.launcher;

import android.os.Handler;

/** A pending load of an item's icon (IconCache.updateIconInBackground); cancel() keeps its result from being applied. */
public class IconCache$IconLoadRequest {
    private final Runnable mRunnable;
    private final Handler mHandler;

    IconCache$IconLoadRequest(Runnable runnable, Handler handler) {
        mRunnable = runnable;
        mHandler = handler;
    }

    public void cancel() {
        mHandler.removeCallbacks(mRunnable);
    }
}
