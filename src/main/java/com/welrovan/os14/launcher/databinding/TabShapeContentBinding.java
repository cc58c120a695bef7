package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The shape tab of the colour-icon editor (layout tab_shape_content). */
public abstract class TabShapeContentBinding extends ViewDataBinding {
    protected TabShapeContentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
