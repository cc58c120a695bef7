/*
 * Abstract binding for layout folder_super_config_view_pager; no views or variables are declared,
 * so the constructor only forwards to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The super folder settings' pages (layout folder_super_config_view_pager). */
public abstract class FolderSuperConfigViewPagerBinding extends ViewDataBinding {
    protected FolderSuperConfigViewPagerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
