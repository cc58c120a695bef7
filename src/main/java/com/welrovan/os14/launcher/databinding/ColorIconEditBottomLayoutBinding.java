/*
 * Declares no views or variables of its own, so the constructor is a straight pass-through of
 * component, root and field count to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The colour-icon editor's bottom bar (layout color_icon_edit_bottom_layout). */
public abstract class ColorIconEditBottomLayoutBinding extends ViewDataBinding {
    protected ColorIconEditBottomLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
