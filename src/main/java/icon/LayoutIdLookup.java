package icon;

import java.util.HashMap;

/** The layout tags of com.midelor.util's data-binding module, which has no binding layouts. */
public final class LayoutIdLookup {
    public static final HashMap<String, Integer> idMap = new HashMap<>(0);

    private LayoutIdLookup() {
    }
}
