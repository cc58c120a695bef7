/*
 * Abstract binding for layout flip_widget_item_edit_layout that declares no views or variables and
 * only relays its constructor arguments to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The flip widget's item editor (layout flip_widget_item_edit_layout). */
public abstract class FlipWidgetItemEditLayoutBinding extends ViewDataBinding {
    protected FlipWidgetItemEditLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
