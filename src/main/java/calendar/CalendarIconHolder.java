package calendar;

import android.widget.ImageView;

/** Holds the view that shows the calendar icon's bitmap (ClockFaceTask 23 sets it). */
public final class CalendarIconHolder {
    public final ImageView iconView;

    public CalendarIconHolder(ImageView iconView) {
        this.iconView = iconView;
    }
}
