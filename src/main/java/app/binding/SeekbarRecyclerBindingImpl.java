/*
 * Concrete binding for the shape editor's bottom sheet that binds no variables. The only state it
 * keeps is a dirty flag that invalidateAll raises and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.views.SeekbarContainerView;

public final class SeekbarRecyclerBindingImpl extends SeekbarRecyclerBinding {
    public long dirtyFlags;
    /**
     * Six keys mapped to positions 1 through 6, filled when the class loads. Positions 2 and 3
     * hold the same keys as positions 4 and 5 of the glossy sheet's map.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131364134, 1);
        viewIdMap.put(2131363803, 2);
        viewIdMap.put(2131361945, 3);
        viewIdMap.put(2131363874, 4);
        viewIdMap.put(2131363437, 5);
        viewIdMap.put(2131363438, 6);
    }

    /**
     * Passes the four seek-bar containers and the list to the parent in the same order it receives
     * them.
     */
    public SeekbarRecyclerBindingImpl(Object obj, View view, SeekbarContainerView seekbarContainerView, SeekbarContainerView seekbarContainerView2, SeekbarContainerView seekbarContainerView3, SeekbarContainerView seekbarContainerView4, RecyclerView recyclerView) {
        super(obj, view, seekbarContainerView, seekbarContainerView2, seekbarContainerView3, seekbarContainerView4, recyclerView);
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

    /**
     * Zero observable fields were registered, so the answer is always false and no field change
     * asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
