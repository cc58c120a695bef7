/*
 * Data-binding class for a style list item that declares no variables, so its binding step only
 * clears a dirty flag and the title, icon and check box views are set up by the base constructor
 * alone. invalidateAll marks the binding dirty and asks for a rebind, and executeBindings clears
 * that mark so hasPendingBindings returns false again. A static table pairs four view ids with
 * indexes.
 */
package app.freestyle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class StyleItemBinding extends StyleItemBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero means a rebind is pending; it is read and written only while holding the lock on
     * this binding.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362944, 1);
        sparseIntArray.put(2131363211, 2);
        sparseIntArray.put(2131361963, 3);
        sparseIntArray.put(2131361957, 4);
    }

    public StyleItemBinding(Object obj, View view, TextView textView, ImageView imageView, CheckBox checkBox) {
        super(obj, view, textView, imageView, checkBox);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i10) {
        // Reports no change for any observed field, so field updates never mark this binding
        // dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Accepts every variable id and value but stores nothing.
        return true;
    }
}
