package com.welrovan.os14.launcher;

import android.content.Context;
import android.widget.FrameLayout;

/** A guide laid over a screen that points at its settings; a tap on it takes it away (ClickActionListener 3). */
public class CenterSettingGuide extends FrameLayout {
    public CenterSettingGuide(Context context) {
        super(context);
    }
}
