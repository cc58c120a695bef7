/*
 * Concrete binding for the option list that binds no variables. Its state is one dirty flag, set
 * to 1 by invalidateAll and reset to 0 by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBindingImpl extends RecyclerBinding {
    public long dirtyFlags;
    /**
     * Holds a single key mapped to position 1; the same key also appears in the maps of the
     * pack-grid and section bindings.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131363850, 1);
    }

    public RecyclerBindingImpl(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, recyclerView);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Keeps no variable, so any id and value are accepted and discarded.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
