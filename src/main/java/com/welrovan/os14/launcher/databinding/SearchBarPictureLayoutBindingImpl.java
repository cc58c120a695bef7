/*
 * Binds a search bar picture layout whose root is a SearchPictureView and maps four child views,
 * two ImageView and two ShapeableImageView, into superclass fields. Nothing is evaluated at bind
 * time. The binding only tracks whether a pass is due, through a flag that the constructor sets
 * via invalidateAll and executeBindings clears.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.os14.widget.search.SearchPictureView;

public final class SearchBarPictureLayoutBindingImpl extends SearchBarPictureLayoutBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363947, 1);
        sViewsWithIds.put(2131363928, 2);
        sViewsWithIds.put(2131363933, 3);
        // The ids map to slots 1 to 4, and the root takes slot 0, which gives the 5-slot array.
        sViewsWithIds.put(2131363923, 4);
    }

    public SearchBarPictureLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SearchBarPictureLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in the order 4, 2, 3, 1. Each field receives the view from
        // the slot listed at its parameter position, so reordering these lines reassigns the
        // fields.
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (ShapeableImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ShapeableImageView) bindings[1]
            );
        ((SearchPictureView) bindings[0]).setTag(null);

        // The root is only cast to check its type and to clear its tag, and this class keeps it in
        // no field of its own.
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
        return true;
    }

}
