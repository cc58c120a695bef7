/*
 * Binds the dialog layout that the guide screen includes. Its ConstraintLayout root and seven
 * views found by id fill eight slots; six go to the superclass as fields and two are only cast.
 * With no variables or expressions, its dirty state is a single bit that invalidateAll sets and
 * executeBindings clears. When it is included, the outer binding calls these methods on it.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class PrimeGuideDialogLayoutBindingImpl extends PrimeGuideDialogLayoutBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven ids fill slots 1 to 7, and slot 0 is the root, which makes the 8 slots requested
        // in the constructor.
        sViewsWithIds.put(2131364722, 1);
        sViewsWithIds.put(2131364723, 2);
        sViewsWithIds.put(2131364724, 3);
        sViewsWithIds.put(2131364720, 4);
        sViewsWithIds.put(2131364721, 5);
        sViewsWithIds.put(2131362814, 6);
        sViewsWithIds.put(2131363664, 7);
    }

    public PrimeGuideDialogLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PrimeGuideDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order. A view of another
        // type in any slot throws ClassCastException here, while a view that is absent leaves
        // null, which casts without error.
        super(bindingComponent, root
            , (FrameLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[2]
            );
        // views without a field in the binding, only type-checked
        TextView textView = (TextView) bindings[7];
        TextView otherTextView = (TextView) bindings[3];
        // initialize components
        this.primeGuideContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 and asks for a rebind. When this binding is contained, that request
                // is handled by the outer binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
