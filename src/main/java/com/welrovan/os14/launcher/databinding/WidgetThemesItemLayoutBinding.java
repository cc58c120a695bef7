/*
 * Abstract type for one widget theme's binding; WidgetThemesItemLayoutBindingImpl supplies the
 * behaviour, and this class only forwards its arguments to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** One widget theme (layout widget_themes_item_layout). */
public abstract class WidgetThemesItemLayoutBinding extends ViewDataBinding {
    protected WidgetThemesItemLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
