package com.welrovan.os14.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;
import java.util.Calendar;

/**
 * A clock that shows the time in the user's 12- or 24-hour format. It follows the minute, and an
 * AppWidgetResetObserver on the system's time-format setting tells it when the format changed.
 */
public class DigitalClock extends TextView {
    private static final String FORMAT_12 = "h:mm";
    private static final String FORMAT_24 = "HH:mm";

    private String mFormat = FORMAT_12;
    private AppWidgetResetObserver mFormatChangeObserver;
    private final BroadcastReceiver mTimeReceiver = new TimeReceiver(this);

    public DigitalClock(Context context) {
        this(context, null);
    }

    public DigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mFormatChangeObserver = new AppWidgetResetObserver(this);
        getContext().getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.TIME_12_24), true, mFormatChangeObserver);
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        getContext().registerReceiver(mTimeReceiver, filter);
        setDateFormat();
        updateTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(mTimeReceiver);
        if (mFormatChangeObserver != null) {
            getContext().getContentResolver().unregisterContentObserver(mFormatChangeObserver);
            mFormatChangeObserver = null;
        }
    }

    private void setDateFormat() {
        mFormat = DateFormat.is24HourFormat(getContext()) ? FORMAT_24 : FORMAT_12;
    }

    void updateTime() {
        setText(DateFormat.format(mFormat, Calendar.getInstance()));
    }

    /** The time format setting changed: shows the time in the new format. */
    public static void onFormatChanged(DigitalClock clock) {
        clock.setDateFormat();
        clock.updateTime();
    }

    /** Updates the clock on each minute and on changes of the time or the time zone. */
    static class TimeReceiver extends BroadcastReceiver {
        private final DigitalClock mClock;

        TimeReceiver(DigitalClock clock) {
            mClock = clock;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            mClock.updateTime();
        }
    }
}
