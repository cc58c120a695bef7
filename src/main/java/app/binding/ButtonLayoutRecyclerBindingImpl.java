/*
 * Concrete binding for the pack-grid layout that carries no bound variables. Its only state is a
 * dirty flag: invalidateAll raises it, the base class's requestRebind schedules a run, and
 * executeBindings lowers it again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ButtonLayoutRecyclerBindingImpl extends ButtonLayoutRecyclerBinding {
    /**
     * Zero means nothing is waiting to rebind, and 1 is the only other value set here. Every read
     * and write happens under the object's lock, because a long is not written atomically without
     * it.
     */
    public long dirtyFlags;
    /**
     * Maps three integer keys to positions 1 to 3, filled once when the class loads.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131363370, 1);
        viewIdMap.put(2131362236, 2);
        viewIdMap.put(2131363850, 3);
    }

    public ButtonLayoutRecyclerBindingImpl(Object obj, View view, Button button, ConstraintLayout constraintLayout, Button button2, RecyclerView recyclerView) {
        super(obj, view, button, constraintLayout, button2, recyclerView);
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
