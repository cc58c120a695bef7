package app.widget;

/** One row of the month widget's event list (CalendarWidget.loadEvents): title, time range text (null: none), calendar colour, start. */
public final class CalendarEvent {
    public String title;
    public String time;
    public String color;
    public long start;

    public CalendarEvent() {
    }

    public CalendarEvent(String title, String time, String color, long start) {
        this.title = title;
        this.time = time;
        this.color = color;
        this.start = start;
    }
}
