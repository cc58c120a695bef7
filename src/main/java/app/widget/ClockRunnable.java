package app.widget;

import android.view.View;

import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x2Binding;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * One tick of the 4x2 iOS world clock: turns the hands of its four dials to the time in the same
 * four zones as the 4x4 world clock (tiles.DispatchRunnable 13). Nothing turns before the binding
 * is made (IosClockWidget.updateColorMode).
 */
public final class ClockRunnable implements Runnable {
    private static final String[] ZONES = {"GMT-7:00", "GMT+9:00", "GMT+10:00", "GMT+2:00"};
    public final IosClockWidget widget;

    public ClockRunnable(IosClockWidget widget) {
        this.widget = widget;
    }

    private static void turn(String zone, View hour, View minute, View second) {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone(zone));
        int h = now.get(Calendar.HOUR);
        int m = now.get(Calendar.MINUTE);
        int s = now.get(Calendar.SECOND);
        hour.setRotation(s / 120.0f + m / 2.0f + h * 30);
        minute.setRotation(s / 10.0f + m * 6);
        second.setRotation(s * 6);
    }

    @Override
    public void run() {
        ClockWidgetIos4x2Binding b = widget.binding;
        if (b == null) {
            return;
        }
        turn(ZONES[0], b.clockHour1, b.clockMinute1, b.clockSecond1);
        turn(ZONES[1], b.clockHour2, b.clockMinute2, b.clockSecond2);
        turn(ZONES[2], b.clockHour3, b.clockMinute3, b.clockSecond3);
        turn(ZONES[3], b.clockHour4, b.clockMinute4, b.clockSecond4);
    }
}
