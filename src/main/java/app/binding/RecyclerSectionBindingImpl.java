/*
 * Concrete binding around one list that has no variables. Its dirty flag goes to 1 on
 * invalidateAll and back to 0 on executeBindings, which writes nothing to the view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerSectionBindingImpl extends RecyclerSectionBinding {
    public long dirtyFlags;
    /**
     * Two keys at positions 1 and 2. The first also heads the form's map and the glossy sheet's
     * map, and the second appears in the pack-grid and option-list maps.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131364533, 1);
        viewIdMap.put(2131363850, 2);
    }

    public RecyclerSectionBindingImpl(Object obj, View view, RecyclerView recyclerView) {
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

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
