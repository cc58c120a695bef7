/*
 * Abstract binding type for layout custom_widget_text_clock_child that adds no views or variables;
 * its constructor only forwards its arguments to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A custom widget's clock text (layout custom_widget_text_clock_child). */
public abstract class CustomWidgetTextClockChildBinding extends ViewDataBinding {
    protected CustomWidgetTextClockChildBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
