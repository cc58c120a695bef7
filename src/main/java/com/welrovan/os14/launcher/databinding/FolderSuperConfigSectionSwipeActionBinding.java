/*
 * Abstract binding for layout folder_super_config_section_swipe_action; it declares neither views
 * nor variables, and its protected constructor only forwards to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The super folder's swipe-action settings (layout folder_super_config_section_swipe_action). */
public abstract class FolderSuperConfigSectionSwipeActionBinding extends ViewDataBinding {
    protected FolderSuperConfigSectionSwipeActionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
