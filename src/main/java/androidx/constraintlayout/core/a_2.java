package androidx.constraintlayout.core;

import java.util.List;

/** The app's list helper. */
public final class a_2 {
    /** The element n places from the end: g(1, list) is the last one. */
    public static Object g(int n, List<?> list) {
        return list.get(list.size() - n);
    }

    /** (a - b) / ratio + offset: e.g. an edge placed from a span divided by an aspect ratio. */
    public static float C(float a, float b, float ratio, float offset) {
        return (a - b) / ratio + offset;
    }

    /** A message followed by the value: o(tag, "Received: ") gives "Received: " + tag. */
    public static String o(Object value, String message) {
        return message + value;
    }
}
