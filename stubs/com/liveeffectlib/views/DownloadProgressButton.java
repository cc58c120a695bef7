package com.liveeffectlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the live-effect library's view (not served; see README): a plain button text (theme_detail_layout, wallpaper_preview_bottom_bar_layout). */
public class DownloadProgressButton extends TextView {
    public DownloadProgressButton(Context context) {
        super(context);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
