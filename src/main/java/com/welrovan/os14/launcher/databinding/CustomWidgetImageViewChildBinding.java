/*
 * Declares no view fields or variables; construction simply hands component, root view and
 * observed-field count to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A custom widget's image (layout custom_widget_image_view_child). */
public abstract class CustomWidgetImageViewChildBinding extends ViewDataBinding {
    protected CustomWidgetImageViewChildBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
