/*
 * Abstract binding type for one decoration option; it holds no view fields and forwards all three
 * constructor arguments to ViewDataBinding unchanged.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** One decoration option (layout item_decoration_option). */
public abstract class ItemDecorationOptionBinding extends ViewDataBinding {
    protected ItemDecorationOptionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
