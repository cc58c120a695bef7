package androidx.activity.result;

import app.widget.CalendarWidget;

/** The app's follow-up step under this name: kind 3 shows the month widget's freshly loaded events (CalendarWidget.refreshCalendar). */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            CalendarWidget widget = (CalendarWidget) target;
            if (widget.eventAdapter != null) {
                widget.eventAdapter.notifyDataSetChanged();
            }
        }
    }
}
