/*
 * Holds no view fields or variables; the constructor only forwards the binding component, root
 * view and observed-field count to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The free-style text clock (layout clock_free_style_text_clock_layout). */
public abstract class ClockFreeStyleTextClockLayoutBinding extends ViewDataBinding {
    protected ClockFreeStyleTextClockLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
