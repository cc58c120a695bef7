/*
 * Builds the clock's view tree in code: a full-size, vertical, centred column. It holds a centred
 * row of hour, a fixed colon and minute, then the weekday and date lines. The four text views are
 * exposed as fields for other code to fill; this class sets no time itself.
 */
package app.calendar;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Digital clock widget (kind 8018): hour and minute digits over the weekday and the date. */
public class DigitalClockView extends LauncherKKWidgetHostView {
    public final TextView hourView;
    public final TextView minuteView;
    public final TextView weekdayView;
    public final TextView dateView;
    /** The clock app a tap opens (ActionClickListener); null: a tap does nothing. */
    public Intent clickIntent;

    public DigitalClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout time = new LinearLayout(context);
        time.setGravity(Gravity.CENTER);
        hourView = text(context, 48);
        minuteView = text(context, 48);
        time.addView(hourView);
        // The colon has no field because its text never changes.
        TextView colon = text(context, 48);
        colon.setText(":");
        time.addView(colon);
        time.addView(minuteView);
        content.addView(time);
        weekdayView = text(context, 16);
        dateView = text(context, 14);
        content.addView(weekdayView);
        content.addView(dateView);
    }

    /**
     * Sizes are in sp, as setTextSize(float) takes them, so they follow the user's font scale; the
     * colour is opaque white.
     */
    private static TextView text(Context context, int sizeSp) {
        TextView view = new TextView(context);
        view.setTextSize(sizeSp);
        view.setTextColor(0xFFFFFFFF);
        return view;
    }
}
