/*
 * Runs one of two deferred actions on its owner, chosen by type. Type 0 takes a Launcher: unless
 * ads are removed for it, it creates the AdManager singleton on first use and starts its startup
 * loading, and then it always initializes AdSdkHelper. Any other type takes an AdCallback and
 * grants its reward.
 */
package com.welrovan.os14.launcher;

import android.graphics.drawable.BitmapDrawable;

import app.ads.AdManager;
import adsdk.AdSdkHelper;
import app.ads.AdCallback;

import com.welrovan.os14.launcher.util.UIUtil;

public final class AdInitRunnable implements Runnable {
    public final int type;
    public final Object owner;

    public AdInitRunnable(Object cellAndSpan, int i) {
        this.type = i;
        this.owner = cellAndSpan;
    }

    public final void run() {
        Object obj = this.owner;
        switch (this.type) {
            case 0:
                BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
                Launcher launcher = (Launcher) obj;
                if (!UIUtil.isPrimeAdRemove(launcher)) {
                    // The singleton is built only once. If the constructor throws, the exception
                    // is swallowed, initCalled stays unset and getInstance below still runs.
                    if (AdManager.instance == null) {
                        try {
                            AdManager.instance = new AdManager(launcher);
                            AdManager.initCalled = true;
                        } catch (Exception unused) {
                        }
                    }
                    AdManager.getInstance(launcher).loadAtStartup(launcher);
                }
                AdSdkHelper.getInstance().getClass();
                AdSdkHelper.initialize();
                return;
            default:
                AdCallback adCallback = (AdCallback) obj;
                // A null callback is skipped quietly, so a reward with no listener is simply
                // dropped.
                if (adCallback != null) {
                    adCallback.onAdReward();
                    return;
                }
                return;
        }
    }
}
