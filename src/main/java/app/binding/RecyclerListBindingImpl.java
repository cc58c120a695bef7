/*
 * Concrete binding for the icon-pack picker that has no variables. executeBindings,
 * hasPendingBindings and invalidateAll only manage one dirty flag under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBindingImpl extends RecyclerListBinding {
    public long dirtyFlags;
    /**
     * Two keys mapped to positions 1 and 2; the key at position 2 also sits at position 2 in the
     * icon picker grid's map.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131364591, 1);
        viewIdMap.put(2131363792, 2);
    }

    public RecyclerListBindingImpl(Object obj, View view, RecyclerView recyclerView) {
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

    /**
     * Sets the flag before calling requestRebind, so hasPendingBindings reports the pending rebind
     * until it runs.
     */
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

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
