package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextClock;

/**
 * The frame of a built-in widget on the home screen (ids 8015-8104). Unlike an app widget it runs in the
 * launcher's own process: LauncherKKWidgetHost builds one per widget id and the workspace places it in its
 * cells like an AppWidgetHostView.
 */
public class LauncherKKWidgetHostView extends FrameLayout {
    public LauncherKKWidgetHostView(Context context) {
        super(context);
    }

    public LauncherKKWidgetHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LauncherKKWidgetHostView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Fills the widget with a clock that shows the time in this pattern (12- and 24-hour alike). */
    protected TextClock addClock(String format, float textSize) {
        TextClock clock = new TextClock(getContext());
        clock.setFormat12Hour(format);
        clock.setFormat24Hour(format);
        clock.setGravity(Gravity.CENTER);
        clock.setTextSize(textSize);
        addView(clock, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return clock;
    }
}
