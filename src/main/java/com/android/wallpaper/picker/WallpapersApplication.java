/*
 * At process start, before any activity runs, this installs DefaultClickAction as the static click
 * handler held in DecorationClickAction.
 */
package com.android.wallpaper.picker;

import android.app.Application;

import decoration.DecorationClickAction;
import decoration.DefaultClickAction;

public class WallpapersApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        DecorationClickAction.clickAction = new DefaultClickAction();
    }
}
