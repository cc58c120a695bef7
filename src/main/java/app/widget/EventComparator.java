package app.widget;

import java.util.Comparator;

/** Orders the month widget's events; kind 0 (the only one used) by start time, earliest first. */
public final class EventComparator implements Comparator<CalendarEvent> {
    public final int kind;

    public EventComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(CalendarEvent a, CalendarEvent b) {
        return Long.compare(a.start, b.start);
    }
}
