/*
 * Abstract binding for layout folder_super_config_section_title with no views or variables
 * declared; its only member forwards constructor arguments to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The super folder's title settings (layout folder_super_config_section_title). */
public abstract class FolderSuperConfigSectionTitleBinding extends ViewDataBinding {
    protected FolderSuperConfigSectionTitleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
