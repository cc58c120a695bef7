package androidx.constraintlayout.core;

import android.content.Context;

import java.util.List;

/** The app's list, arithmetic and string helper. */
public final class a_2 {
    /** The element n places from the end: g(1, list) is the last one. */
    public static Object g(int n, List<?> list) {
        return list.get(list.size() - n);
    }

    /** (a - b) / ratio + offset: e.g. an edge placed from a span divided by an aspect ratio. */
    public static float C(float a, float b, float ratio, float offset) {
        return (a - b) / ratio + offset;
    }

    /** (a * b - c) / d: e.g. half the growth of a height, a width times an aspect ratio less the old height. */
    public static float A(float a, float b, float c, float d) {
        return (a * b - c) / d;
    }

    /** a * b / c + d: e.g. a point three quarters of the way down a span starting at d. */
    public static float B(int a, float b, float c, int d) {
        return a * b / c + d;
    }

    /** a * b * c + d: e.g. a size growing from d by fraction c of a * b. */
    public static float D(float a, float b, float c, float d) {
        return a * b * c + d;
    }

    /** The number followed by the text: j(80, "%") gives "80%". */
    public static String j(int number, String text) {
        return number + text;
    }

    /** Appends the context's package name and the suffix to the builder and returns its text. */
    public static String m(Context context, StringBuilder builder, String suffix) {
        return builder.append(context.getPackageName()).append(suffix).toString();
    }

    /** The message followed by the value: o(tag, "Received: ") gives "Received: " + tag. */
    public static String o(Object value, String message) {
        return message + value;
    }
}
