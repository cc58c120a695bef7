package app.collections;

/** The second name callers use for collections.ListUtils. */
public final class ListUtils extends collections.ListUtils {
    private ListUtils() {
    }
}
