package com.google.common.base;

import android.util.Log;

/** The app's logging helper. */
public final class a_2 {
    /** Logs an error with its cause. */
    public static void y(String message, String tag, Throwable e) {
        Log.e(tag, message, e);
    }
}
