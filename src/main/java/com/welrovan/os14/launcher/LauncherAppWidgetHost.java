package com.welrovan.os14.launcher;

import android.appwidget.AppWidgetHost;
import android.content.Context;

/** The launcher's host of app widgets. */
public class LauncherAppWidgetHost extends AppWidgetHost {
    public LauncherAppWidgetHost(Context context, int hostId) {
        super(context, hostId);
    }
}
