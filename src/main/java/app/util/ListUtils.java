package app.util;

import app.function.ColorChangeCallback;
import app.lazy.LazyValue;

public final class ListUtils {
    private ListUtils() {
    }

    /** A value that the factory makes on first use. */
    public static LazyValue lazyOf(ColorChangeCallback factory) {
        return new LazyValue(factory);
    }
}
