package android.support.v4.media;

/** The app's small arithmetic helper. */
public final class a_2 {
    /** (a - b) * ratio + offset: e.g. an edge placed from a span times an aspect ratio. */
    public static float A(float a, float b, float ratio, float offset) {
        return (a - b) * ratio + offset;
    }
}
