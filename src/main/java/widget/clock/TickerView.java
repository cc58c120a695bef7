package widget.clock;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welrovan.os14.widget.OSBasicWidget;

/**
 * Built-in clock widget (8016) that shows the time to the second. {@link #tickerTask} writes the
 * time and runs on {@link #handler} once a second; {@link #updateRunnable} redraws the widget while
 * it is on screen.
 */
public class TickerView extends OSBasicWidget {
    public final TickerTask tickerTask = new TickerTask(this);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable updateRunnable = tickerTask;
    public final int screenWidth;
    public final int screenHeight;
    private final TextView timeView;

    public TickerView(Context context) {
        super(context, null);
        timeView = new TextView(context);
        timeView.setGravity(Gravity.CENTER);
        timeView.setTextColor(0xFFFFFFFF);
        timeView.setTextSize(32);
        mWidgetContainer.addView(timeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        tickerTask.run();
    }

    /** The time shown. */
    public void setText(CharSequence text) {
        timeView.setText(text);
    }

    public CharSequence getText() {
        return timeView.getText();
    }
}
