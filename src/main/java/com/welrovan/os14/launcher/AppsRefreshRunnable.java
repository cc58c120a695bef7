/*
 * Runs one of two actions for a Launcher, chosen by type. Type 0 does no ad work itself; it hands
 * an AdInitRunnable of type 0 to MainExecutor. Any other type refreshes the apps-customize view.
 */
package com.welrovan.os14.launcher;

import android.graphics.drawable.BitmapDrawable;

import util.MainExecutor;

public final class AppsRefreshRunnable implements Runnable {
    public final int type;
    public final Launcher launcher;

    public AppsRefreshRunnable(Launcher launcher2, int i) {
        this.type = i;
        this.launcher = launcher2;
    }

    public final void run() {
        Launcher launcher2 = this.launcher;
        switch (this.type) {
            case 0:
                BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
                MainExecutor.execute(new AdInitRunnable(launcher2, 0));
                return;
            default:
                AppsCustomizePagedView appsCustomizePagedView = launcher2.mAppsCustomizeContent;
                // The view can still be null before it is set up. Refresh failures are swallowed,
                // so a failed refresh leaves the old view contents in place.
                if (appsCustomizePagedView != null) {
                    try {
                        appsCustomizePagedView.refreshAppsView();
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
