package launcher;

import android.view.View;

import java.util.HashMap;

/**
 * Keeps a workspace item's view up to date: on "workspace_update_immediately" (EventReceiver 1)
 * the view registered under its key in views is bound again and redrawn.
 */
public class WorkspaceItemUpdater {
    /** The shown view of each item, by the item's key. */
    public static final HashMap<Object, View> views = new HashMap<>();
    public final Object key;
    public View view;

    public WorkspaceItemUpdater(Object key) {
        this.key = key;
    }

    public void bindView(View view) {
        this.view = view;
    }

    /** Redraws the bound view; with layout, it is laid out again as well. */
    public void update(boolean layout) {
        if (view == null) {
            return;
        }
        if (layout) {
            view.requestLayout();
        }
        view.invalidate();
    }
}
