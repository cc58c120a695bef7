/*
 * Abstract binding for layout folder_super_config_tab_layout; it declares no views or variables,
 * and its constructor just relays arguments to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The super folder settings' tabs (layout folder_super_config_tab_layout). */
public abstract class FolderSuperConfigTabLayoutBinding extends ViewDataBinding {
    protected FolderSuperConfigTabLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
