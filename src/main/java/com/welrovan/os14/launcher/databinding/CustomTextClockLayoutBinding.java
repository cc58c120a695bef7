/*
 * Adds no views or variables; its only member forwards the binding component, root view and
 * observed-field count to the ViewDataBinding constructor.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A custom widget's text clock (layout custom_text_clock_layout). */
public abstract class CustomTextClockLayoutBinding extends ViewDataBinding {
    protected CustomTextClockLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
