/*
 * Abstract binding for layout folder_expand_layout; with no views or variables declared, its
 * constructor just hands its arguments to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The expanded folder (layout folder_expand_layout). */
public abstract class FolderExpandLayoutBinding extends ViewDataBinding {
    protected FolderExpandLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
