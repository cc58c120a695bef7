package com.welrovan.os14.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.handlers.PrimeRateHost;

/** The launcher's process: keeps its context for the classes that have none at hand. */
public class LauncherApplication extends Application implements PrimeRateHost {
    private static Context sContext;
    /** Builds without the all-apps drawer set this; this one has the drawer. */
    public static final boolean DISABLE_ALL_APPS = false;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        LauncherAppState.create(this);
    }

    public static Context getContext() {
        return sContext;
    }

    /** No rating dialog is in this build: nothing is shown, so the caller goes on (false). */
    @Override
    public boolean showPrimeRateDialog(Activity activity) {
        return false;
    }
}
