package com.ironsource;

import app.widget.CalendarWidget;

/** The app's background step under this name: kind 1 loads the month widget's events of the day at value (CalendarWidget.refreshCalendar). */
public final class iy implements Runnable {
    public final Object target;
    public final long value;
    public final int kind;

    public iy(Object target, long value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            CalendarWidget.loadEvents((CalendarWidget) target, value);
        }
    }
}
