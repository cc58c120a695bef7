package app.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The month widget's event list: it scrolls only when its rows (rowHeight each) do not all fit. */
public final class EventLayoutManager extends LinearLayoutManager {
    public final CalendarWidget widget;

    public EventLayoutManager(CalendarWidget widget, Context context) {
        super(context);
        this.widget = widget;
    }

    @Override
    public boolean canScrollVertically() {
        return widget.events.size() * widget.rowHeight > getHeight();
    }
}
