/*
 * Binds a folder layout rooted at a FolderSuperLayout, finding a CardView, an ImageView, four
 * GifView views and a RecyclerView by id and passing them all to the superclass as fields. With no
 * variables or expressions, the only state is the dirty flag, and executeBindings does nothing
 * beyond clearing it.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.folder.FolderSuperLayout;
import com.welrovan.os14.launcher.folder.GifView;

public final class SuperFolderLayoutBindingImpl extends SuperFolderLayoutBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven ids take slots 1 to 7, and with the root in slot 0 the constructor requests 8
        // slots.
        sViewsWithIds.put(2131364289, 1);
        sViewsWithIds.put(2131364284, 2);
        sViewsWithIds.put(2131364286, 3);
        sViewsWithIds.put(2131364285, 4);
        sViewsWithIds.put(2131364288, 5);
        sViewsWithIds.put(2131364287, 6);
        sViewsWithIds.put(2131364291, 7);
    }

    public SuperFolderLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SuperFolderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four GifView arguments take slots 4, 3, 6 and 5. Because they share one type,
        // swapping two would swap the views held by those fields without any cast failing.
        super(bindingComponent, root,
            (ImageView) bindings[2],
            (GifView) bindings[4],
            (GifView) bindings[3],
            (GifView) bindings[6],
            (GifView) bindings[5],
            (CardView) bindings[1],
            (FolderSuperLayout) bindings[0],
            (RecyclerView) bindings[7]);
        // Clears the tag on superFolderContent after the superclass has stored it.
        this.superFolderContent.setTag(null);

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
        // Called from the constructor, so the first pass is scheduled even if nothing else
        // invalidates this binding.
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
