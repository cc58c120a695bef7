/*
 * Abstract binding for layout download_progress_content_dialog; it declares no views or variables
 * and only passes its constructor arguments up to ViewDataBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The download-progress dialog (layout download_progress_content_dialog). */
public abstract class DownloadProgressContentDialogBinding extends ViewDataBinding {
    protected DownloadProgressContentDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
