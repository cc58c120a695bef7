/*
 * Abstract binding for layout folder_super_config_main_layout; it declares no views or variables,
 * and its protected constructor only forwards to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The super folder's settings (layout folder_super_config_main_layout). */
public abstract class FolderSuperConfigMainLayoutBinding extends ViewDataBinding {
    protected FolderSuperConfigMainLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
