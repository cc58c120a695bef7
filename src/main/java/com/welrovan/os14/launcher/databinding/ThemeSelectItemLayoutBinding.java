/*
 * Abstract type for a theme row's binding; ThemeSelectItemLayoutBindingImpl supplies the
 * behaviour, and this class only forwards its arguments to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** One theme to choose (layout theme_select_item_layout). */
public abstract class ThemeSelectItemLayoutBinding extends ViewDataBinding {
    protected ThemeSelectItemLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
