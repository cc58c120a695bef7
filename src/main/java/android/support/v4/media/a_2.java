package android.support.v4.media;

/** The app's small arithmetic and string-joining helper. */
public final class a_2 {
    /** (a - b) * ratio + offset: e.g. an edge placed from a span times an aspect ratio. */
    public static float A(float a, float b, float ratio, float offset) {
        return (a - b) * ratio + offset;
    }

    /** a followed by b: C("com.x", ".ACTION_APPLY_THEME") gives "com.x.ACTION_APPLY_THEME". */
    public static String C(String a, String b) {
        return a + b;
    }

    /** a, b and c joined: D(dir, "/", "x.png") gives "dir/x.png". */
    public static String D(String a, String b, String c) {
        return a + b + c;
    }

    /** prefix followed by the number: e(1, "Theme") gives "Theme1". */
    public static String e(int number, String prefix) {
        return prefix + number;
    }

    /** prefix, number, suffix: f(2, "temp", ".png") gives "temp2.png". */
    public static String f(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    /** a followed by b. */
    public static String k(String a, String b) {
        return a + b;
    }

    /** a, b and c joined. */
    public static String l(String a, String b, String c) {
        return a + b + c;
    }

    /** Appends a and b to the builder and returns its whole text. */
    public static String p(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
