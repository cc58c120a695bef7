package com.bumptech.glide;

import android.os.Build;

import com.welrovan.os14.launcher.gesture.ShoveGestureDetector;

/** The app's base of two-finger shove listeners (Workspace.ShoveListener). */
public class g implements ShoveGestureDetector.OnShoveGestureListener {
    @Override
    public void onShoveBegin(ShoveGestureDetector detector) {
    }

    @Override
    public void onShoveEnd(ShoveGestureDetector detector) {
    }

    /** SurfaceHolder.lockHardwareCanvas is there (API 26). */
    public static boolean h0() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** SurfaceControlViewHost (a view hosted in another app's surface) is there (API 30). */
    public static boolean i0() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** The platform builds its colour palettes from the wallpaper colours (Android 12, API 31). */
    public static boolean j0() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
