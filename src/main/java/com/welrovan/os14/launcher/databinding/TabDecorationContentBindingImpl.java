/*
 * Binds a decoration tab whose FrameLayout root holds a RecyclerView and a ProgressBar found by
 * id. Neither is exposed as a field, and this class keeps only the root, in mboundView0. The
 * constructor maps the views, checks their types by casting, attaches this binding to the root and
 * marks it dirty, and executeBindings later just clears that flag.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import common.AdUtils;

public final class TabDecorationContentBindingImpl extends AdUtils {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Two ids fill slots 1 and 2, and slot 0 is the root, so 3 slots are requested.
        sViewsWithIds.put(2131362499, 1);
        sViewsWithIds.put(2131363675, 2);
    }

    public TabDecorationContentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TabDecorationContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // views without a field in the binding, only type-checked
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        ProgressBar progressBar = (ProgressBar) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Runs before setRootTag, so clearing the tag cannot undo this binding's attachment to the
        // same root.
        this.mboundView0.setTag(null);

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
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value, so nothing a caller passes here changes
        // the views.
        return true;
    }

}
