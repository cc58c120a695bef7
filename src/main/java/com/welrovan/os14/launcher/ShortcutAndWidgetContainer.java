package com.welrovan.os14.launcher;

import android.content.Context;
import android.widget.FrameLayout;

/** The view of a cell layout that holds its shortcut and widget views. */
public class ShortcutAndWidgetContainer extends FrameLayout {
    public ShortcutAndWidgetContainer(Context context) {
        super(context);
    }
}
