package com.android.wallpaper.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.clockface.DispatchTask;

/**
 * A new rotating wallpaper was downloaded (rotating_wallpaper.jpg): DispatchTask 7 sets it off the main thread.
 * a: how many updates it has received.
 */
public class RotationWallpaperUpdateReceiver extends BroadcastReceiver {
    public static int a;

    @Override
    public void onReceive(Context context, Intent intent) {
        a++;
        new Thread(new DispatchTask(this, 7, context, goAsync())).start();
    }
}
