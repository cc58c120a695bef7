package ui;

import android.util.SparseArray;
import android.view.View;

/** The launcher previews rendered for hosts (PreviewSurfaceRenderer), by the host's callback id; a newer one replaces the older. */
public final class PreviewViewCache {
    public static final SparseArray<View> views = new SparseArray<>();

    private PreviewViewCache() {
    }
}
