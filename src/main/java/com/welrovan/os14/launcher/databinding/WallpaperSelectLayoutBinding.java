/*
 * Abstract type for the wallpaper choice's binding; WallpaperSelectLayoutBindingImpl supplies the
 * behaviour, and this class adds no fields of its own.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The wallpaper choice (layout wallpaper_select_layout). */
public abstract class WallpaperSelectLayoutBinding extends ViewDataBinding {
    protected WallpaperSelectLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
