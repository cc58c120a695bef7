package com.google.common.base;

import android.util.Log;

import java.util.HashMap;

/** The app's logging helper. */
public final class a_2 {
    /** Logs an error with its cause. */
    public static void y(String message, String tag, Throwable e) {
        Log.e(tag, message, e);
    }

    /** Puts two layout-name to resource-id pairs into a lookup map (the data-binding layout tables). */
    @SuppressWarnings("unchecked")
    public static void s(int firstId, HashMap map, String firstName, int secondId, String secondName) {
        map.put(firstName, firstId);
        map.put(secondName, secondId);
    }
}
