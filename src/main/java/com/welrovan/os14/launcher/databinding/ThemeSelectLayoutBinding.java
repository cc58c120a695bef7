/*
 * Abstract type for the theme choice's binding; ThemeSelectLayoutBindingImpl supplies the
 * behaviour, and this class adds no fields of its own.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The theme choice (layout theme_select_layout). */
public abstract class ThemeSelectLayoutBinding extends ViewDataBinding {
    protected ThemeSelectLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
