package com.welrovan.theme.store.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The loading text of the wallpaper detail screen (layout layout_wallpaper_new_detail_activity). */
public class ColorLoadingTextView extends TextView {
    public ColorLoadingTextView(Context context) {
        super(context);
    }

    public ColorLoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
