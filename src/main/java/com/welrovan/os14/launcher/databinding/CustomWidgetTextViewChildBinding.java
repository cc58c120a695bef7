/*
 * Abstract binding for layout custom_widget_text_view_child, declaring no views or variables
 * beyond the inflate helper.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.R;

/** A custom widget's text (a calendar day) (layout custom_widget_text_view_child). */
public abstract class CustomWidgetTextViewChildBinding extends ViewDataBinding {
    protected CustomWidgetTextViewChildBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static CustomWidgetTextViewChildBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root comes back detached and its XML layout
        // params are dropped, so callers add it to a parent themselves.
        return DataBindingUtil.inflate(inflater, R.layout.custom_widget_text_view_child, null, false, DataBindingUtil.getDefaultComponent());
    }
}
