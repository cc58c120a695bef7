package app.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TextView;

/**
 * The sidebar's running clock: the time to the second, moved on by tickRunnable once a second while running
 * (SidebarFragment.onSidebarShown starts it).
 */
public class SidebarTickView extends TextView {
    public boolean running;
    public final Runnable tickRunnable = this::tick;

    public SidebarTickView(Context context) {
        super(context);
        setTextSize(32f);
    }

    private void tick() {
        setText(DateFormat.format("HH:mm:ss", System.currentTimeMillis()));
        if (running) {
            postDelayed(tickRunnable, 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
        removeCallbacks(tickRunnable);
    }
}
