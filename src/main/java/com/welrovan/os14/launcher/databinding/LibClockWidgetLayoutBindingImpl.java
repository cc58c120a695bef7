/*
 * Binds a clock widget layout made of a ConstraintLayout root and two AnalogClock views found by
 * id, all passed to the superclass as fields. There are no expressions, so the only state is a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AnalogClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class LibClockWidgetLayoutBindingImpl extends LibClockWidgetLayoutBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The two clock ids map to slots 1 and 2. The constructor passes slot 2 before slot 1, and
        // since both share one type, swapping them would swap the fields without any cast failing.
        sViewsWithIds.put(2131361942, 1);
        sViewsWithIds.put(2131361941, 2);
    }

    public LibClockWidgetLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LibClockWidgetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (AnalogClock) bindings[2],
            (AnalogClock) bindings[1],
            (ConstraintLayout) bindings[0]);
        // Runs only after super() has assigned analogClockRoot, so the field is set when its tag
        // is cleared.
        this.analogClockRoot.setTag(null);

        // setRootTag attaches this binding to the root so it can later be looked up from that
        // view, and invalidateAll then schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
