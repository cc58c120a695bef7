package com.google.common.base;

import android.util.Log;

import java.util.HashMap;

/** The app's logging and data-binding lookup helper. */
public final class a_2 {
    /** Logs an error with its cause. */
    public static void y(String message, String tag, Throwable e) {
        Log.e(tag, message, e);
    }

    /**
     * Registers two layout names with their resource ids in a data-binding lookup map, name to id:
     * s(id1, map, "layout/a_0", id2, "layout/b_0") puts "layout/a_0" -> id1 and "layout/b_0" -> id2.
     */
    public static void s(int firstId, HashMap map, String firstName, int secondId, String secondName) {
        map.put(firstName, firstId);
        map.put(secondName, secondId);
    }

    /**
     * What is left of a cast of an element to a type that no longer exists: callers throw right
     * after it, so there is nothing to do here.
     */
    public static void v(Object value) {
    }

    /**
     * The clockwise degrees of a rotation type (1 none, 2 a quarter turn, 3 a half turn, 4 three
     * quarters): c(2) is 90.
     */
    public static int c(int rotationType) {
        switch (rotationType) {
            case 2: return 90;
            case 3: return 180;
            case 4: return 270;
            default: return 0;
        }
    }
}
