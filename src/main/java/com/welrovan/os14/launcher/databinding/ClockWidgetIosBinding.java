package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The iOS clock widget, a merge of root views (layout clock_widget_ios). */
public abstract class ClockWidgetIosBinding extends ViewDataBinding {
    protected ClockWidgetIosBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
