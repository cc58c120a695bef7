package com.welrovan.os14.launcher;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

/**
 * Handles the picked image Uri. A null Uri means nothing came back and is ignored.
 */
public final class GalleryResultCallback implements ActivityResultCallback {
    public final Launcher launcher;

    public GalleryResultCallback(Launcher launcher2) {
        this.launcher = launcher2;
    }

    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
        Launcher launcher2 = this.launcher;
        launcher2.getClass();
        if (uri != null) {
            uri.toString();
            if (launcher2.osGalleryWidget != null) {
                launcher2.osGalleryWidget.onImagePicked(uri);
                // The pending widget is cleared after one delivery, so a later result never
                // reaches it.
                launcher2.osGalleryWidget = null;
            }
        }
    }
}
