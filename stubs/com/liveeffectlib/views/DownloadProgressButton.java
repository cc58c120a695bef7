package com.liveeffectlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the live-effect library's view (not served; see README): a plain button text (theme_detail_layout, wallpaper_preview_bottom_bar_layout). */
public class DownloadProgressButton extends TextView {
    /** The button's download state as the callers set it (0 ready to start, 3 done). */
    public int state;

    public DownloadProgressButton(Context context) {
        super(context);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the progress of a load: the label and the percentage. */
    public void setProgress(String label, int progress) {
        setText(label + progress + "%");
    }

    public void setState(int state) {
        this.state = state;
    }
}
