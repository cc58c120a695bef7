/*
 * Carries no view fields or variables; its constructor just passes the component, root and
 * observed-field count up to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The clock-theme list (layout clock_theme_list_view). */
public abstract class ClockThemeListViewBinding extends ViewDataBinding {
    protected ClockThemeListViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
