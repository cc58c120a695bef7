package com.bumptech.glide;

import com.welrovan.os14.launcher.gesture.RotateGestureDetector;

/** The app's base of two-finger rotate listeners (Workspace.RotateListener). */
public class f implements RotateGestureDetector.OnRotateGestureListener {
    @Override
    public void onRotateBegin(RotateGestureDetector detector) {
    }

    @Override
    public void onRotateEnd(RotateGestureDetector detector) {
    }

    /** The most icon decorations that can be selected at once. */
    public static int n(android.content.Context context) {
        return 3;
    }
}
