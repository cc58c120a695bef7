package com.welrovan.os14.slidingmenu.custom;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TextView;

/** The sidebar's date card: the weekday and date, set again on each show (refresh). */
public class SidebarClockWidget extends TextView {
    public SidebarClockWidget(Context context) {
        super(context);
        setTextSize(20f);
    }

    public void refresh() {
        setText(DateFormat.format("EEEE, MMMM d", System.currentTimeMillis()));
    }
}
