package com.welrovan.theme.store.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A progress bar with the text view that shows its value (layouts set_wallpaper_activity, layout_wp_preview_item). */
public class MyProgressBar extends ProgressBar {
    /** The text that shows this bar's progress (WallpaperPreviewItemView sets it). */
    public TextView labelView;

    public MyProgressBar(Context context) {
        super(context);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
