package wallpaper.picker;

/**
 * What the picker's list tells the object behind a list: an item picked, the screen started or
 * resumed, the page index changed. Each implementer answers those it takes part in.
 */
public interface Action {
    default void selectItem(Item item) {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onIndexChanged(int index) {
    }

    /** The picked item is to leave the list. */
    default void removeItem() {
    }

    /** item was swiped out of the list. */
    default void onItemDismissed(Item item) {
    }
}
