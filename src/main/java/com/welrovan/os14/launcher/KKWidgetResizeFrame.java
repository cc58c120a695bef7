package com.welrovan.os14.launcher;

import android.content.Context;
import android.widget.FrameLayout;

/** The frame drawn round one of the launcher's own (KK) widgets while it is resized; Folder$18 (case 4) lays it out again on each frame of its snap animation. */
public class KKWidgetResizeFrame extends FrameLayout {
    public KKWidgetResizeFrame(Context context) {
        super(context);
    }
}
