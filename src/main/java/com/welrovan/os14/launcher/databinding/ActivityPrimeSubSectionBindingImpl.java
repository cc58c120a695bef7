/*
 * Binds the subscription screen, whose root LinearLayout includes four offer rows that have their
 * own bindings. The constructor maps five slots, hands slots 1 to 4 to the base and makes each row
 * a contained binding. After that, invalidating, executing, the pending check and lifecycle
 * changes on this binding are passed on to all four rows. Its own dirty flag only marks that a
 * rebind was asked for.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welrovan.os14.launcher.R;

public final class ActivityPrimeSubSectionBindingImpl extends ActivityPrimeSubSectionBinding {

    /**
     * Index 0 of setIncludes is the root slot that holds the included rows, and the size 5 matches
     * the five slots mapped below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private long mDirtyFlags = -1;

    static {
        // The four offer rows are included in the root, in this order, and fill slots 1 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"activity_prime_sub_section_all", "activity_prime_sub_section_removead",
                "activity_prime_sub_section_unlock_theme", "activity_prime_sub_section_unlock_feature"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.activity_prime_sub_section_all, R.layout.activity_prime_sub_section_removead,
                R.layout.activity_prime_sub_section_unlock_theme, R.layout.activity_prime_sub_section_unlock_feature});
    }

    public ActivityPrimeSubSectionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private ActivityPrimeSubSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4,
            (ActivityPrimeSubSectionAllBinding) bindings[1],
            (ActivityPrimeSubSectionRemoveadBinding) bindings[2],
            (ActivityPrimeSubSectionUnlockThemeBinding) bindings[3],
            (ActivityPrimeSubSectionUnlockFeatureBinding) bindings[4]);
        // Ties each row to this binding, so a row's rebind request goes to this binding instead of
        // being scheduled by the row alone.
        setContainedBinding(primeSubAll);
        setContainedBinding(primeSubRemoveAd);
        setContainedBinding(primeSubUnlockTheme);
        setContainedBinding(primeSubUnlockFeature);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The rows are executed here, right after this binding's flag is cleared, because as
        // contained bindings their passes run through this one.
        ViewDataBinding.executeBindingsOn(primeSubAll);
        ViewDataBinding.executeBindingsOn(primeSubRemoveAd);
        ViewDataBinding.executeBindingsOn(primeSubUnlockTheme);
        ViewDataBinding.executeBindingsOn(primeSubUnlockFeature);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Each row is marked dirty first; their rebind requests go to this binding, and the call
        // below schedules the single pass.
        primeSubAll.invalidateAll();
        primeSubRemoveAd.invalidateAll();
        primeSubUnlockTheme.invalidateAll();
        primeSubUnlockFeature.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The rows are checked outside the lock, in field order, and the check stops at the first
        // row that reports pending work.
        return primeSubAll.hasPendingBindings() || primeSubRemoveAd.hasPendingBindings()
            || primeSubUnlockTheme.hasPendingBindings() || primeSubUnlockFeature.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every row gets the same owner, so any observing in the rows follows this screen's
        // lifecycle.
        primeSubAll.setLifecycleOwner(lifecycleOwner);
        primeSubRemoveAd.setLifecycleOwner(lifecycleOwner);
        primeSubUnlockTheme.setLifecycleOwner(lifecycleOwner);
        primeSubUnlockFeature.setLifecycleOwner(lifecycleOwner);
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
