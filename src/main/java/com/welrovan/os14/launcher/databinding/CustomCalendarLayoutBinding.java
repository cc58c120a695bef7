/*
 * No view fields or variables are declared; the constructor forwards component, root view and
 * observed-field count unchanged to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A custom widget's calendar (layout custom_calendar_layout). */
public abstract class CustomCalendarLayoutBinding extends ViewDataBinding {
    protected CustomCalendarLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
