package com.google.common.base;

import android.util.Log;

/** The app's logging helper. */
public final class a_2 {
    /** Logs an error with its cause. */
    public static void y(String message, String tag, Throwable e) {
        Log.e(tag, message, e);
    }

    /** Puts two layout names with their ids into a data-binding layout map. */
    public static void s(int firstId, java.util.HashMap<String, Integer> map, String firstName, int secondId, String secondName) {
        map.put(firstName, firstId);
        map.put(secondName, secondId);
    }
}
