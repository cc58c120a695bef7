/*
 * Abstract binding for layout folder_super_config_section_grid, declaring no views or variables;
 * its constructor forwards all three arguments to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The super folder's grid settings (layout folder_super_config_section_grid). */
public abstract class FolderSuperConfigSectionGridBinding extends ViewDataBinding {
    protected FolderSuperConfigSectionGridBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
