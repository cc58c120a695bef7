/*
 * Base of the setting-choice screen's binding: it exposes no views and only passes the root and
 * field count up.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The setting-choice screen (layout activity_setting_choose). */
public abstract class ActivitySettingChooseBinding extends ViewDataBinding {
    protected ActivitySettingChooseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
