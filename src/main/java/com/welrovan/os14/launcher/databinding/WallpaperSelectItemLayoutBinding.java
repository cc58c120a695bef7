/*
 * Abstract type for one wallpaper item's binding; WallpaperSelectItemLayoutBindingImpl supplies
 * the behaviour, and this class only forwards its arguments to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** One wallpaper to choose (layout wallpaper_select_item_layout). */
public abstract class WallpaperSelectItemLayoutBinding extends ViewDataBinding {
    protected WallpaperSelectItemLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
