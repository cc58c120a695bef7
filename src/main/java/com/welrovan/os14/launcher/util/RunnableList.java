package com.welrovan.os14.launcher.util;

import java.util.ArrayList;

/** Runnables kept to run together once, e.g. when a preview is destroyed. */
public class RunnableList {
    private ArrayList<Runnable> mList = null;
    private boolean mDestroyed = false;

    /** Keeps r; after executeAllAndDestroy it runs at once instead. */
    public void add(Runnable r) {
        if (r == null) {
            return;
        }
        if (mDestroyed) {
            r.run();
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(r);
    }

    /** Runs every kept runnable in order and keeps none after. */
    public void executeAllAndDestroy() {
        mDestroyed = true;
        ArrayList<Runnable> list = mList;
        mList = null;
        if (list != null) {
            for (Runnable r : list) {
                r.run();
            }
        }
    }
}
