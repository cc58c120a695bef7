/*
 * Receives the image Uri from a gallery picker and hands it to the gallery widget that the
 * Launcher holds in osGalleryWidget.
 */
package com.welrovan.os14.launcher;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

public final class GalleryResultCallback implements ActivityResultCallback {
    public final Launcher launcher;

    public GalleryResultCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    public final void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
        Launcher launcher = this.launcher;
        launcher.getClass();
        // A null Uri, for example a cancelled pick, is ignored and the pending widget is kept.
        if (uri != null) {
            uri.toString();
            if (launcher.osGalleryWidget != null) {
                launcher.osGalleryWidget.onImagePicked(uri);
                // The widget reference is cleared after one delivery, so a later pick reaches a
                // widget only if one is set again.
                launcher.osGalleryWidget = null;
            }
        }
    }
}
