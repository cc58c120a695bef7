/*
 * Binds the search panel layout: a BlurConstraintLayout root, a RelativeLayout in slot 1 and
 * thirteen views found by id. Seven views go to the superclass as fields. Eight more are only
 * cast, so a type mismatch fails at construction. No expressions exist, so binding reduces to a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.example.search.view.ObservableNestedScrollView;
import com.welrovan.os14.slidingmenu.lib.BlurConstraintLayout;

public final class SearchBindingImpl extends SearchBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Thirteen ids fill slots 2 to 14. Slot 0 is the root, and slot 1 has no entry here, so
        // mapBindings has to find that view by its tag rather than by id.
        sViewsWithIds.put(2131363922, 2);
        sViewsWithIds.put(2131363957, 3);
        sViewsWithIds.put(2131362899, 4);
        sViewsWithIds.put(2131362180, 5);
        sViewsWithIds.put(2131363936, 6);
        sViewsWithIds.put(2131364538, 7);
        sViewsWithIds.put(2131364534, 8);
        sViewsWithIds.put(2131362876, 9);
        sViewsWithIds.put(2131364536, 10);
        sViewsWithIds.put(2131364535, 11);
        sViewsWithIds.put(2131364537, 12);
        sViewsWithIds.put(2131362104, 13);
        sViewsWithIds.put(2131363918, 14);
    }

    public SearchBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 15 slots are indices 0 through 14, matching the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, taking slots 13, 9, 0, 1, 14, 2 and
        // 3. Three are plain View casts, so a wrong slot there would not fail at runtime.
        super(bindingComponent, root
            , (View) bindings[13]
            , (View) bindings[9]
            , (BlurConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (FrameLayout) bindings[14]
            , (View) bindings[2]
            , (View) bindings[3]
            );
        // views without a field in the binding, only type-checked
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        ObservableNestedScrollView scrollView = (ObservableNestedScrollView) bindings[4];
        LinearLayout otherLinearLayout = (LinearLayout) bindings[6];
        EditText editText = (EditText) bindings[8];
        ImageView firstImageView = (ImageView) bindings[11];
        ImageView secondImageView = (ImageView) bindings[10];
        ImageView thirdImageView = (ImageView) bindings[12];
        ImageView fourthImageView = (ImageView) bindings[7];
        // Both tags are cleared only after super() has assigned parent and searchContainer.
        this.parent.setTag(null);
        this.searchContainer.setTag(null);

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
            // The flag holds a single state: 1 after construction or invalidateAll, and 0 after
            // executeBindings.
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
