package app.util;

/** Argument checks. */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Returns arg unchanged so the check can wrap an assignment; a null arg throws
     * NullPointerException carrying message.
     */
    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}
