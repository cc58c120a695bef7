/*
 * A null-safe check that a collection holds at least one element.
 */
package collection;

import java.util.Collection;

/** The app's collection checks. */
public final class ListUtils {
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
