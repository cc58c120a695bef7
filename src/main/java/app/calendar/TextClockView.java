package app.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Clock widget: the time as text over the date. */
public class TextClockView extends LinearLayout {
    public final TextView timeView;
    public final TextView dateView;

    public TextClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        timeView = new TextView(context);
        timeView.setTextSize(40);
        timeView.setTextColor(0xFFFFFFFF);
        dateView = new TextView(context);
        dateView.setTextSize(14);
        dateView.setTextColor(0xFFFFFFFF);
        addView(timeView);
        addView(dateView);
    }
}
