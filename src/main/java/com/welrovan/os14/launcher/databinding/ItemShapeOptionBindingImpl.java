/*
 * Binds an item layout whose FrameLayout root holds one ImageView found by id, with no variables
 * or expressions to evaluate. The constructor maps the views, keeps the root, attaches this
 * binding to it and marks it dirty, and executeBindings later does nothing but clear that flag.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import common.AdUtils;

public final class ItemShapeOptionBindingImpl extends AdUtils {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set (-1), and the constructor's invalidateAll sets it to 1.
     * executeBindings resets it to 0, which is the only value for which hasPendingBindings returns
     * false.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view with this id into slot 1 of the array that mapBindings fills, because slot
        // 0 always holds the root.
        sViewsWithIds.put(2131364109, 1);
    }

    public ItemShapeOptionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots cover the root and the one mapped view, and null means there are no included
        // layouts to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemShapeOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // view without a field in the binding, only type-checked
        ImageView imageView = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value, because this binding keeps no variables
        // that a caller could set.
        return true;
    }

}
