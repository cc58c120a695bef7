/*
 * Runs one of four deferred UI or setup actions, chosen by type, on a single untyped target. Type
 * 0 removes a folder's overlay view from the drag layer, and type 1 initializes the UMConfigure
 * SDK. Type 2 refreshes edit-mode pages, and any other type copies the "Neon Dark" theme using a
 * Context.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.welrovan.os14.launcher.util.FileUtil;
import com.umeng.commonsdk.UMConfigure;

public final class DeferredActionRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DeferredActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void run() {
        switch (this.type) {
            case 0:
                // Here the target is a Folder$19 wrapper, and the Folder is read from its target
                // field.
                Folder folder = (Folder) ((Folder$19) this.target).target;
                folder.mLauncher.getDragLayer().removeView(Folder.getOverlayView(folder));
                return;
            case 1:
                // The application context is passed to the SDK rather than the view's host
                // context. The host context is reached through the LauncherLoadingTermsView held
                // by a Folder$12 wrapper.
                Context context = LauncherLoadingTermsView.getHostContext((LauncherLoadingTermsView) ((Folder$12) this.target).owner).getApplicationContext();
                UMConfigure.init(context, 1, null);
                return;
            case 2:
                EditModePagedView.refreshPages((EditModePagedView) this.target);
                return;
            default:
                BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
                FileUtil.copyTheme((Context) this.target, "Neon Dark");
                return;
        }
    }
}
