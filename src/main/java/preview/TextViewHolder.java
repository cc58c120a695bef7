package preview;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.android.wallpaper.util.TimeUtils$TimeTicker;

import java.util.Date;

/** A preview's clock text: settings BackgroundTask 5 registers its TIME_TICK receiver once the page is resumed. */
public class TextViewHolder {
    public Context context;
    public Lifecycle lifecycle;
    /** The registered receiver, kept so it can be unregistered. */
    public TimeUtils$TimeTicker timeTicker;
    /** The clock's text, null until the preview has one. */
    public TextView clockView;

    /** Shows the current time in the clock's text, in the user's 12- or 24-hour format. */
    public void updateTime() {
        if (clockView != null && context != null) {
            clockView.setText(DateFormat.getTimeFormat(context).format(new Date()));
        }
    }
}
