package common;

import android.content.Context;

import java.util.Collection;

/** The list checks and icon-editor notices of util.ListUtils, under the name the launcher's files use. */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return util.ListUtils.isNotEmpty(collection);
    }

    public static boolean hasItems(Collection<?> collection) {
        return util.ListUtils.hasItems(collection);
    }

    public static boolean hasEntries(Collection<?> collection) {
        return util.ListUtils.hasEntries(collection);
    }

    /** Whether the map holds an entry. */
    public static boolean hasEntries(java.util.Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    public static void notifyConfigChanged(Context context) {
        util.ListUtils.notifyConfigChanged(context);
    }
}
