package com.welrovan.toolboxlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The toolbox's weather card; a tap opens the weather screen (ClickHandler 21). */
public class ToolboxWeatherView extends FrameLayout {
    public ToolboxWeatherView(Context context) {
        super(context);
    }

    public ToolboxWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
