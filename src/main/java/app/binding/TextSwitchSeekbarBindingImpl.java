/*
 * Concrete binding for the stroke sheet that holds no variables. Its only state is a dirty flag,
 * guarded by the object's lock, that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public final class TextSwitchSeekbarBindingImpl extends TextSwitchSeekbarBinding {
    public long dirtyFlags;
    /**
     * Six keys mapped to positions 1 through 6 in the static initializer; the key at position 4
     * also appears in the shape, glossy and form maps.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362335, 1);
        viewIdMap.put(2131362284, 2);
        viewIdMap.put(2131362650, 3);
        viewIdMap.put(2131363803, 4);
        viewIdMap.put(2131364457, 5);
        viewIdMap.put(2131363452, 6);
    }

    public TextSwitchSeekbarBindingImpl(Object obj, View view, TextView textView, SwitchMaterial switchMaterial, SeekbarContainerView seekbarContainerView, SeekbarContainerView seekbarContainerView2) {
        super(obj, view, textView, switchMaterial, seekbarContainerView, seekbarContainerView2);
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
     * No observable fields exist, so no change is ever reported as needing a rebind.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Any id and value are accepted and discarded, since this binding declares no variables to
     * store them in.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
