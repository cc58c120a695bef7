package androidx.activity.result;

import app.calendar.CalendarWidget;

/**
 * The app's follow-up steps that run on the main thread once background work is done, chosen by
 * kind: 13 shows the month widget's freshly loaded events.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 13) {
            CalendarWidget widget = (CalendarWidget) target;
            if (widget.eventAdapter != null) {
                widget.eventAdapter.notifyDataSetChanged();
            }
        }
    }
}
