/*
 * Concrete binding for the option cell that binds no variables, so executeBindings writes nothing
 * into the icon or label and only clears the dirty flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextBindingImpl extends ImageTextBinding2 {
    public long dirtyFlags;
    /**
     * Two keys mapped to positions 1 and 2, filled by the static initializer below.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131363061, 1);
        viewIdMap.put(2131363063, 2);
    }

    public ImageTextBindingImpl(Object obj, View view, ImageView imageView, TextView textView) {
        super(obj, view, imageView, textView);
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
     * The constructor registers zero observable fields, so returning false simply reports that no
     * change needs a rebind.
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
