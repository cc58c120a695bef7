/*
 * Wires the four-clock hands layout. mapBindings fills a 13-slot array, with the FrameLayout root
 * at slot 0 and the twelve hand views at slots 1 to 12 via an id table. The constructor passes
 * slots 1 to 12 to the base class and only clears the tag on the root, which has no field. The
 * binding's state is a single dirty flag with no expressions behind it.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

public final class ClockWidgetIos4x4BindingImpl extends ClockWidgetIos4x4Binding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set at start; invalidateAll narrows it to 1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Three slots per clock, so clock n uses 3n-2, 3n-1 and 3n for hour, minute and second:
        // clock 4 takes 10, 11 and 12.
        sViewsWithIds.put(R.id.clock_hour_1, 1);
        sViewsWithIds.put(R.id.clock_minute_1, 2);
        sViewsWithIds.put(R.id.clock_second_1, 3);
        sViewsWithIds.put(R.id.clock_hour_2, 4);
        sViewsWithIds.put(R.id.clock_minute_2, 5);
        sViewsWithIds.put(R.id.clock_second_2, 6);
        sViewsWithIds.put(R.id.clock_hour_3, 7);
        sViewsWithIds.put(R.id.clock_minute_3, 8);
        sViewsWithIds.put(R.id.clock_second_3, 9);
        sViewsWithIds.put(R.id.clock_hour_4, 10);
        sViewsWithIds.put(R.id.clock_minute_4, 11);
        sViewsWithIds.put(R.id.clock_second_4, 12);
    }

    public ClockWidgetIos4x4BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 13 covers the root slot plus the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ClockWidgetIos4x4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (ImageView) bindings[1],
            (ImageView) bindings[2],
            (ImageView) bindings[3],
            (ImageView) bindings[4],
            (ImageView) bindings[5],
            (ImageView) bindings[6],
            (ImageView) bindings[7],
            (ImageView) bindings[8],
            (ImageView) bindings[9],
            (ImageView) bindings[10],
            (ImageView) bindings[11],
            (ImageView) bindings[12]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, so a later lookup from the root view returns this
        // instance.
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
