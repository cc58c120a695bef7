package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** One item of the flip widget's settings (layout flip_widget_config_item). */
public abstract class FlipWidgetConfigItemBinding extends ViewDataBinding {
    protected FlipWidgetConfigItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
