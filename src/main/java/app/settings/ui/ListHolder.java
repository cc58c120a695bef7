package app.settings.ui;

import android.app.Activity;

import paging.PagedListController;
import wallpaper.picker.Item;

/** Holds the picker's host activity, which opens the system image picker for "My photos". */
public class ListHolder {
    public final Activity host;
    /** The paged list shown, and the item picked in it. */
    public PagedListController controller;
    public Item selectedItem;
    /** The options page whose list shows the items. */
    public DefaultOptions options;

    public ListHolder(Activity host) {
        this.host = host;
    }

    public PagedListController getController() {
        return controller;
    }

    public DefaultOptions getOptions() {
        return options;
    }

    /** Picks item; with notify the list redraws to show it. */
    public void select(Item item, boolean notify) {
        selectedItem = item;
        if (notify && controller != null) {
            controller.adapter.notifyDataSetChanged();
        }
    }
}
