/*
 * Holds a shared, empty string-to-integer HashMap created with zero initial capacity.
 */
package app.freestyle.ui;

import java.util.HashMap;

public abstract class StyleCacheMap {
    public static final HashMap<String, Integer> emptyCache = new HashMap<>(0);
}
