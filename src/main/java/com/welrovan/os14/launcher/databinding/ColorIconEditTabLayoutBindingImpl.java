/*
 * Wires the tab editor layout by collecting three views: the LinearLayout root at slot 0, and the
 * tab strip and pager found by id at slots 1 and 2. Those two go into the base-class fields, while
 * the root only has its tag cleared and gets no field. Because the layout binds no expressions,
 * the dirty flag is the only state, and executeBindings just clears it.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrovan.os14.launcher.R;

public final class ColorIconEditTabLayoutBindingImpl extends ColorIconEditTabLayoutBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Field names differ from the ids: color_icon_edit_tabs fills tabLayout and
        // color_icon_edit_pager fills viewPager, through slots 1 and 2.
        sViewsWithIds.put(R.id.color_icon_edit_tabs, 1);
        sViewsWithIds.put(R.id.color_icon_edit_pager, 2);
    }

    public ColorIconEditTabLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the root plus the two ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ColorIconEditTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (TabLayout) bindings[1],
            (ViewPager2) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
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
