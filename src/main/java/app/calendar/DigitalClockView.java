package app.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Clock widget: hour and minute digits over the weekday and the date. */
public class DigitalClockView extends LinearLayout {
    public final TextView hourView;
    public final TextView minuteView;
    public final TextView weekdayView;
    public final TextView dateView;

    public DigitalClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LinearLayout time = new LinearLayout(context);
        time.setGravity(Gravity.CENTER);
        hourView = text(context, 48);
        minuteView = text(context, 48);
        time.addView(hourView);
        TextView colon = text(context, 48);
        colon.setText(":");
        time.addView(colon);
        time.addView(minuteView);
        addView(time);
        weekdayView = text(context, 16);
        dateView = text(context, 14);
        addView(weekdayView);
        addView(dateView);
    }

    private static TextView text(Context context, int sizeSp) {
        TextView view = new TextView(context);
        view.setTextSize(sizeSp);
        view.setTextColor(0xFFFFFFFF);
        return view;
    }
}
