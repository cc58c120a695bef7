package com.welrovan.os14.launcher;

import android.content.Context;
import android.widget.FrameLayout;

/** The frame drawn round an app widget while it is resized; Folder$18 (case 1) lays it out again on each frame of its snap animation. */
public class AppWidgetResizeFrame extends FrameLayout {
    public AppWidgetResizeFrame(Context context) {
        super(context);
    }
}
