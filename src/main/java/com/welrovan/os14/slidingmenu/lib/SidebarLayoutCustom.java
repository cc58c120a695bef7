package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The sidebar panel; its content sits in {@link #contentView}, padded clear of the system bars. */
public class SidebarLayoutCustom extends FrameLayout {
    /** Raised when the sidebar's list was edited and saved (SidebarEditActivity). */
    public static boolean configChanged;
    public final FrameLayout contentView;

    public SidebarLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentView = new FrameLayout(context);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
