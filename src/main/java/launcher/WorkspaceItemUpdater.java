package launcher;

import android.view.SurfaceControlViewHost;
import android.view.View;
import android.widget.FrameLayout;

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
    /** The preview's view host (null below R) and its size: a bound view is shown there, in one root. */
    public final SurfaceControlViewHost host;
    private final int width;
    private final int height;
    private FrameLayout root;

    public WorkspaceItemUpdater(int key, SurfaceControlViewHost host, int width, int height) {
        this.key = key;
        this.host = host;
        this.width = width;
        this.height = height;
    }

    public void bindView(View view) {
        this.view = view;
        if (host != null && (root == null || view.getParent() != root)) {
            if (root == null) {
                root = new FrameLayout(view.getContext());
                host.setView(root, width, height);
            }
            root.removeAllViews();
            root.addView(view);
        }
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
