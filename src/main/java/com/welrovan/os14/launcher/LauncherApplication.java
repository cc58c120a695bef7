package com.welrovan.os14.launcher;

import android.app.Application;
import android.content.Context;

/** The launcher's process: keeps its context for the classes that have none at hand. */
public class LauncherApplication extends Application {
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
}
