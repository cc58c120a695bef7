/*
 * Wires the four-clock layout by finding its 21 views in one pass: slot 0 is the LinearLayout
 * root, and slots 1 to 20 come from a table that maps each view id to a slot. The private
 * constructor casts each slot to its widget type and hands the views to the base class in field
 * order. The layout has no expressions, so rebinding only resets a dirty flag.
 */
package com.welrovan.os14.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welrovan.os14.launcher.R;

public final class ClockWidgetIos4x2BindingImpl extends ClockWidgetIos4x2Binding {

    /**
     * Keyed by view id with the slot index as value; mapBindings uses it to place each found view
     * in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run five per clock in the order container, dial, hour, minute, second, so clock
        // n's container is slot 5n-4: clock 3 gives 11, and its second hand gets 15.
        sViewsWithIds.put(R.id.ios_clock_container_1, 1);
        sViewsWithIds.put(R.id.clock_dial_1, 2);
        sViewsWithIds.put(R.id.clock_hour_1, 3);
        sViewsWithIds.put(R.id.clock_minute_1, 4);
        sViewsWithIds.put(R.id.clock_second_1, 5);
        sViewsWithIds.put(R.id.ios_clock_container_2, 6);
        sViewsWithIds.put(R.id.clock_dial_2, 7);
        sViewsWithIds.put(R.id.clock_hour_2, 8);
        sViewsWithIds.put(R.id.clock_minute_2, 9);
        sViewsWithIds.put(R.id.clock_second_2, 10);
        sViewsWithIds.put(R.id.ios_clock_container_3, 11);
        sViewsWithIds.put(R.id.clock_dial_3, 12);
        sViewsWithIds.put(R.id.clock_hour_3, 13);
        sViewsWithIds.put(R.id.clock_minute_3, 14);
        sViewsWithIds.put(R.id.clock_second_3, 15);
        sViewsWithIds.put(R.id.ios_clock_container_4, 16);
        sViewsWithIds.put(R.id.clock_dial_4, 17);
        sViewsWithIds.put(R.id.clock_hour_4, 18);
        sViewsWithIds.put(R.id.clock_minute_4, 19);
        sViewsWithIds.put(R.id.clock_second_4, 20);
    }

    public ClockWidgetIos4x2BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 21 is the array size: the root plus 20 mapped views, one more than the highest slot in
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ClockWidgetIos4x2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked, which is why
        // onFieldChange can return false for every call.
        super(bindingComponent, root, 0,
            (LinearLayout) bindings[0],
            (FrameLayout) bindings[1],
            (ImageView) bindings[2],
            (ImageView) bindings[3],
            (ImageView) bindings[4],
            (ImageView) bindings[5],
            (FrameLayout) bindings[6],
            (ImageView) bindings[7],
            (ImageView) bindings[8],
            (ImageView) bindings[9],
            (ImageView) bindings[10],
            (FrameLayout) bindings[11],
            (ImageView) bindings[12],
            (ImageView) bindings[13],
            (ImageView) bindings[14],
            (ImageView) bindings[15],
            (FrameLayout) bindings[16],
            (ImageView) bindings[17],
            (ImageView) bindings[18],
            (ImageView) bindings[19],
            (ImageView) bindings[20]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind once all fields and tags are in place.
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
