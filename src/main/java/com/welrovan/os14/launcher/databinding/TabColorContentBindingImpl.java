/*
 * Binds a color picker tab: a ConstraintLayout root with 21 views found by id. These are a
 * HorizontalScrollView, a RadioGroup, fifteen RadioButton views, two LinearLayout containers, and
 * hue and saturation picker views. Fourteen go to the superclass as fields and the remaining seven
 * RadioButton views are only cast, so every slot's type is checked once at construction. There are
 * no expressions, so a single dirty flag is set by invalidateAll and cleared by executeBindings.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.android.colorpicker.ColorPickHueView;
import com.android.colorpicker.ColorPickSatView;

public final class TabColorContentBindingImpl extends TabColorContentBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Twenty-one ids fill slots 1 to 21 in order, and slot 0 is the root, which gives 22
        // slots.
        sViewsWithIds.put(2131362922, 1);
        sViewsWithIds.put(2131362299, 2);
        sViewsWithIds.put(2131362507, 3);
        sViewsWithIds.put(2131362298, 4);
        sViewsWithIds.put(2131362469, 5);
        sViewsWithIds.put(2131362092, 6);
        sViewsWithIds.put(2131364603, 7);
        sViewsWithIds.put(2131361922, 8);
        sViewsWithIds.put(2131363031, 9);
        sViewsWithIds.put(2131362334, 10);
        sViewsWithIds.put(2131362806, 11);
        sViewsWithIds.put(2131363751, 12);
        sViewsWithIds.put(2131363203, 13);
        sViewsWithIds.put(2131363281, 14);
        sViewsWithIds.put(2131363273, 15);
        sViewsWithIds.put(2131364601, 16);
        sViewsWithIds.put(2131362614, 17);
        sViewsWithIds.put(2131362294, 18);
        sViewsWithIds.put(2131362314, 19);
        sViewsWithIds.put(2131362939, 20);
        sViewsWithIds.put(2131361935, 21);
    }

    public TabColorContentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private TabColorContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight RadioButton slots are passed here and seven are cast below. Since they share one
        // type, a wrong slot number would attach a field to a different button without any cast
        // failure.
        super(bindingComponent, root,
            (ColorPickSatView) bindings[21],
            (LinearLayout) bindings[18],
            (RadioGroup) bindings[2],
            (LinearLayout) bindings[19],
            (RadioButton) bindings[10],
            (RadioButton) bindings[5],
            (RadioButton) bindings[3],
            (RadioButton) bindings[11],
            (HorizontalScrollView) bindings[1],
            (ColorPickHueView) bindings[20],
            (RadioButton) bindings[13],
            (RadioButton) bindings[14],
            (RadioButton) bindings[12],
            (RadioButton) bindings[7]);
        // views without a field in the binding, only type-checked
        RadioButton firstButton = (RadioButton) bindings[8];
        RadioButton secondButton = (RadioButton) bindings[6];
        RadioButton thirdButton = (RadioButton) bindings[4];
        RadioButton fourthButton = (RadioButton) bindings[17];
        RadioButton fifthButton = (RadioButton) bindings[9];
        RadioButton sixthButton = (RadioButton) bindings[15];
        RadioButton seventhButton = (RadioButton) bindings[16];
        ((ConstraintLayout) bindings[0]).setTag(null);

        // setRootTag links the root to this binding before invalidateAll requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to evaluate, so the pass only clears the flag, and hasPendingBindings
        // then returns false until the next invalidateAll.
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
