/*
 * Concrete binding for icon_pack_item. A static table assigns the name and preview views to slots
 * 1 and 2, and mapBindings fills a three-slot array with them and the root in slot 0. The
 * constructor hands the two children to IconPackItemBinding, after which only the dirty flag
 * changes.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

import databinding.IconPackItemBinding;

/** Binds one icon-pack preview item (icon_pack_item): its name and preview image, found by id; no variables. */
public final class IconPackItemBindingImpl extends IconPackItemBinding {

    /**
     * Id-to-slot table that mapBindings uses to place views found by id; slot 0 stays for the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_name, 1);
        sViewsWithIds.put(R.id.icon_preview, 2);
    }

    public IconPackItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private IconPackItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots 1 and 2 to TextView and ImageView; a layout whose icon_name or icon_preview
        // has another type would throw ClassCastException here.
        super(bindingComponent, root, (TextView) bindings[1], (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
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
