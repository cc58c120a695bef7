/*
 * Declares no views or variables; the constructor does nothing beyond handing component, root and
 * observed-field count to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A custom widget's shaped image (layout custom_widget_shape_image_view_child). */
public abstract class CustomWidgetShapeImageViewChildBinding extends ViewDataBinding {
    protected CustomWidgetShapeImageViewChildBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
