/*
 * Has no view fields or variables; its constructor passes the binding component, root view and
 * observed-field count straight to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A custom widget's scrolling text (layout custom_widget_marquee_text_view_child). */
public abstract class CustomWidgetMarqueeTextViewChildBinding extends ViewDataBinding {
    protected CustomWidgetMarqueeTextViewChildBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
