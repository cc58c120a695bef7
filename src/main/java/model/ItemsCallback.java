package model;

/** Told when the launcher has bound a batch of items that CompositeTaskRunnable 1 posted (Launcher.bindItemsLater). */
public interface ItemsCallback {
    void onItemsBound();
}
