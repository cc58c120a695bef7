package com.welrovan.toolboxlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The toolbox's theme list; a tap on a theme hands it back to the screen that asked for one (ActionClickListener 5). */
public class ToolboxThemeView extends FrameLayout {
    public ToolboxThemeView(Context context) {
        super(context);
    }

    public ToolboxThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
