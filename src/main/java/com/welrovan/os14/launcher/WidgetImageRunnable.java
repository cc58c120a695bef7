/*
 * Holds a FrameLayout and four untyped arguments and runs one of two jobs, chosen by type. Type 0
 * finishes adding an item to a folder, with the layout cast to a FolderIcon. Any other type
 * applies an image to a compose widget, with the layout cast to a ComposeWidgetView.
 */
package com.welrovan.os14.launcher;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrovan.os14.launcher.widget.ComposeWidgetView;

public final class WidgetImageRunnable implements Runnable {
    public final int type;
    public final FrameLayout layout;
    public final Object subject;
    public final Object target;
    public final Object info;
    public final Object extra;

    public WidgetImageRunnable(FrameLayout layout, Object subject, Object target, Object info, Object extra, int type) {
        this.type = type;
        this.layout = layout;
        this.subject = subject;
        this.target = target;
        this.info = info;
        this.extra = extra;
    }

    public final void run() {
        switch (this.type) {
            case 0:
                FolderInfo folderInfo = (FolderInfo) this.info;
                int[] iArr = (int[]) this.extra;
                // The argument roles match CompositeTaskRunnable type 0. Subject is the
                // CellLayout, target the Workspace, info the FolderInfo and extra the int array.
                FolderIcon.completeItemAdd((FolderIcon) this.layout, (CellLayout) this.subject, (Workspace) this.target, folderInfo, iArr);
                return;
            default:
                Uri imageUri = (Uri) this.subject;
                Bitmap bitmap = (Bitmap) this.target;
                // Subject is the image Uri and target the Bitmap. Info is a String and extra the
                // ImageView, all passed through unchanged.
                ComposeWidgetView.applyImage((ComposeWidgetView) this.layout, imageUri, bitmap, (String) this.info, (ImageView) this.extra);
                return;
        }
    }
}
