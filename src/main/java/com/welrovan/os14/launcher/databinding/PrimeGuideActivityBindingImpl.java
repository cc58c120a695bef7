/*
 * Binds a screen whose NestedScrollView root holds a ConstraintLayout that includes a dialog
 * layout, bound as its own PrimeGuideDialogLayoutBinding, plus a WebView found by id. This binding
 * owns the included one and passes invalidation, pending checks, execution and the lifecycle owner
 * down to it, so callers only deal with the outer binding. In mDirtyFlags, bit 0 records changes
 * reported by the included binding and bit 1 records a full invalidation.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welrovan.os14.launcher.R;

public final class PrimeGuideActivityBindingImpl extends PrimeGuideActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the view in slot 1 contains one included layout, whose binding goes into
        // slot 2 of the 4-slot array.
        sIncludes.setIncludes(1, 
            new String[] {"prime_guide_dialog_layout"},
            new int[] {2},
            new int[] {R.layout.prime_guide_dialog_layout});
        sViewsWithIds = new SparseIntArray();
        // The WebView id lands in slot 3, which follows the slot used by the include.
        sViewsWithIds.put(2131364760, 3);
    }

    public PrimeGuideActivityBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PrimeGuideActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (PrimeGuideDialogLayoutBinding) bindings[2]
            , (WebView) bindings[3]
            );
        // Registers the included binding as contained in this one, so its own rebind requests are
        // routed through this binding.
        this.setContainedBinding(this.primeGuideContainer);
        // initialize components
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs after this binding's own flags are cleared, so the included binding's pending work
        // is done in the same pass.
        ViewDataBinding.executeBindingsOn(primeGuideContainer);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child before the rebind is requested, so the scheduled pass rebinds the
        // included views as well.
        primeGuideContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either place counts, so flags at 0 with a dirty child still return
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (primeGuideContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. For fieldId 0 it sets bit 0, so
        // after invalidateAll's 0x2 the flags read 0x3 until executeBindings clears them.
        if (localFieldId != 0) {
            return false;
        }
        PrimeGuideDialogLayoutBinding container = (PrimeGuideDialogLayoutBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding observes the same lifecycle.
        primeGuideContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
