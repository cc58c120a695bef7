package com.bumptech.glide;

import com.welrovan.os14.launcher.gesture.ShoveGestureDetector;

/** The app's base of two-finger shove listeners (Workspace.ShoveListener). */
public class g implements ShoveGestureDetector.OnShoveGestureListener {
    @Override
    public void onShoveBegin(ShoveGestureDetector detector) {
    }

    @Override
    public void onShoveEnd(ShoveGestureDetector detector) {
    }
}
