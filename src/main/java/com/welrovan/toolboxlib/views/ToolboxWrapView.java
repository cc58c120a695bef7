package com.welrovan.toolboxlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame around a tool's icon in the toolbox list (layout toolbox_item_view). */
public class ToolboxWrapView extends FrameLayout {
    public ToolboxWrapView(Context context) {
        super(context);
    }

    public ToolboxWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
