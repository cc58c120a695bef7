package widget.clock;

import android.text.format.DateFormat;

/** Writes the current time, with seconds, into a ticker clock. */
public final class TickerTask implements Runnable {
    public final TickerView view;

    public TickerTask(TickerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        String pattern = DateFormat.is24HourFormat(view.getContext()) ? "HH:mm:ss" : "hh:mm:ss";
        view.setText(DateFormat.format(pattern, System.currentTimeMillis()));
    }
}
