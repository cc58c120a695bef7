package launcher;

import android.view.View;

import android.util.SparseArray;

/**
 * Keeps a workspace item's view up to date: on "workspace_update_immediately" (EventReceiver 1)
 * the view registered under its key in views is bound again and redrawn.
 */
public class WorkspaceItemUpdater {
    /** The shown view of each item, by the item's key: the launcher previews rendered by callback id. */
    public static final SparseArray<View> views = ui.PreviewViewCache.views;
    public final int key;
    public View view;

    public WorkspaceItemUpdater(int key) {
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
