/*
 * Common base of ThemeIconShapeLayoutBindingImpl and ThemeIconShapeLayoutBindingLandImpl; it
 * declares no views and only forwards its constructor arguments to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The icon-shape choice (portrait and landscape) (layout theme_icon_shape_layout). */
public abstract class ThemeIconShapeLayoutBinding extends ViewDataBinding {
    protected ThemeIconShapeLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
