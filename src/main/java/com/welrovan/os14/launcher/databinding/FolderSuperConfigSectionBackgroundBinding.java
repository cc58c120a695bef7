/*
 * Abstract binding for layout folder_super_config_section_background; it adds no views or
 * variables, so its only member is a constructor that forwards to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The super folder's background settings (layout folder_super_config_section_background). */
public abstract class FolderSuperConfigSectionBackgroundBinding extends ViewDataBinding {
    protected FolderSuperConfigSectionBackgroundBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
