package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The sliding menu's view. */
public class SlidingMenu extends RelativeLayout {
    /** Which side the menu slides from: 0 left, 1 right, 2 both. */
    public static int menuMode;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
