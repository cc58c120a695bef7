/*
 * Abstract binding for layout flip_widget_add with no views or variables; the constructor simply
 * forwards to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The flip widget's add button (layout flip_widget_add). */
public abstract class FlipWidgetAddBinding extends ViewDataBinding {
    protected FlipWidgetAddBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
