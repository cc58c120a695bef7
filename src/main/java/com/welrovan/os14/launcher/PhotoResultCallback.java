/*
 * Receives the list of photos from a picker and hands it to the photo widget that the Launcher
 * holds in osPhotoWidget.
 */
package com.welrovan.os14.launcher;

import android.graphics.drawable.BitmapDrawable;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;

import common.ListUtils;

public final class PhotoResultCallback implements ActivityResultCallback {
    public final Launcher launcher;

    public PhotoResultCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void onActivityResult(Object result) {
        List list = (List) result;
        BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
        Launcher launcher = this.launcher;
        launcher.getClass();
        // An empty or missing result is ignored and the pending widget is kept.
        if (ListUtils.hasItems(list)) {
            list.toString();
            if (launcher.osPhotoWidget != null) {
                launcher.osPhotoWidget.onPhotosPicked(list);
                // The reference is cleared after one delivery, so later picks need a widget to be
                // set again.
                launcher.osPhotoWidget = null;
            }
        }
    }
}
