/*
 * Abstract binding for layout flip_widget_config_layout; it holds no views or variables and
 * forwards its three constructor arguments unchanged to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The flip widget's settings (layout flip_widget_config_layout). */
public abstract class FlipWidgetConfigLayoutBinding extends ViewDataBinding {
    protected FlipWidgetConfigLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
