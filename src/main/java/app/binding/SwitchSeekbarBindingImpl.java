/*
 * Concrete binding for the glossy sheet that binds no variables. executeBindings only resets the
 * dirty flag, so the views keep whatever state callers give them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public final class SwitchSeekbarBindingImpl extends SwitchSeekbarBinding {
    public long dirtyFlags;
    /**
     * Seven keys mapped to positions 1 through 7 when the class loads; its first key also heads
     * the form and section maps.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131364533, 1);
        viewIdMap.put(2131363500, 2);
        viewIdMap.put(2131362650, 3);
        viewIdMap.put(2131363803, 4);
        viewIdMap.put(2131361945, 5);
        viewIdMap.put(2131363742, 6);
        viewIdMap.put(2131363452, 7);
    }

    /**
     * Forwards the five views unchanged, in the alternating seek-bar and switch order the parent
     * expects.
     */
    public SwitchSeekbarBindingImpl(Object obj, View view, SeekbarContainerView seekbarContainerView, SwitchMaterial switchMaterial, SeekbarContainerView seekbarContainerView2, SwitchMaterial switchMaterial2, SeekbarContainerView seekbarContainerView3) {
        super(obj, view, seekbarContainerView, switchMaterial, seekbarContainerView2, switchMaterial2, seekbarContainerView3);
    }

    @Override
    public void executeBindings() {
        // This lock pairs with those in hasPendingBindings and invalidateAll, so a reader holding
        // the lock never sees a half-written 64-bit flag from another thread.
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
