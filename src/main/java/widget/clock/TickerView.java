package widget.clock;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Clock widget that shows the time to the second. {@link #tickerTask} writes the time and runs on
 * {@link #handler} once a second; {@link #updateRunnable} redraws the widget while it is on screen.
 */
public class TickerView extends TextView {
    public final TickerTask tickerTask = new TickerTask(this);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable updateRunnable = tickerTask;
    public final int screenWidth;
    public final int screenHeight;

    public TickerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setTextSize(32);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        tickerTask.run();
    }
}
