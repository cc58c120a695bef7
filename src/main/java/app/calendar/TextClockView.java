package app.calendar;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Text clock widget (kinds 8093, 8101): the time as text over the date. */
public class TextClockView extends LauncherKKWidgetHostView {
    public final TextView timeView;
    public final TextView dateView;
    /** The clock app a tap opens (ActionClickListener); null: a tap does nothing. */
    public Intent clickIntent;

    public TextClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        timeView = new TextView(context);
        timeView.setTextSize(40);
        timeView.setTextColor(0xFFFFFFFF);
        dateView = new TextView(context);
        dateView.setTextSize(14);
        dateView.setTextColor(0xFFFFFFFF);
        content.addView(timeView);
        content.addView(dateView);
    }
}
