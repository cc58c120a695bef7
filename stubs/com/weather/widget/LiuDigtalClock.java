// Stand-in for com.weather.widget.LiuDigtalClock, the digital clock + weather widget view of the
// maker's unserved weather library: only the members this project calls. It keeps the weather it
// is given; it draws nothing of its own.
package com.weather.widget;

import android.content.Context;
import android.widget.FrameLayout;

import app.widget.core.WeatherData;
import app.widget.core.WeatherLocation;

public class LiuDigtalClock extends FrameLayout {
    public WeatherData weatherData;
    public WeatherLocation weatherLocation;
    public long weatherTime;

    public boolean weatherColorModeIsAuto;
    public int textColor;

    public LiuDigtalClock(Context context) {
        super(context);
    }

    public LiuDigtalClock(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the clock picks its text colour from the wallpaper (auto colour mode). */
    public void setWeatherColorModeIsAuto(boolean auto) {
        weatherColorModeIsAuto = auto;
    }

    public void updateTextColor(int color) {
        textColor = color;
    }

    /** The colour modes chosen for the clock (EventReceiver 0): auto follows the wallpaper, dark and light fix it. */
    public static void setAutoColor(LiuDigtalClock clock, boolean auto) {
        clock.setWeatherColorModeIsAuto(auto);
    }

    public static void setDarkColor(LiuDigtalClock clock, boolean dark) {
        if (dark) {
            clock.updateTextColor(0xFF000000);
        }
    }

    public static void setLightColor(LiuDigtalClock clock, boolean light) {
        if (light) {
            clock.updateTextColor(0xFFFFFFFF);
        }
    }

    /** The wallpaper changed: the clock redraws in its colour mode. */
    public void onWallpaperChange() {
        invalidate();
    }

    /** The clock's tick (ThemeDispatchRunnable 12): this stand-in shows no time of its own, so it only redraws. */
    public static void updateClock(LiuDigtalClock clock) {
        clock.invalidate();
    }

    /** The screen a tap on a clock opens: the alarm clock. */
    public static android.content.Intent getClockIntent(Context context) {
        return new android.content.Intent(android.provider.AlarmClock.ACTION_SHOW_ALARMS)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** A tap on the clock opens the alarm clock. */
    public static void onClockClick(LiuDigtalClock clock, android.view.View view) {
        android.content.Intent intent = new android.content.Intent(android.provider.AlarmClock.ACTION_SHOW_ALARMS);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        clock.getContext().startActivity(intent);
    }

    public static void showWeather(LiuDigtalClock clock, WeatherData data, WeatherLocation location, long time) {
        clock.weatherData = data;
        clock.weatherLocation = location;
        clock.weatherTime = time;
    }

    /** The clock's time and date lines (ClockRefreshTask sets their text on each tick). */
    public android.widget.TextView clockTimeTv;
    public android.widget.TextView calendarTv;
    /** Whether clocks take their text colour from the wallpaper's palette (ClockRefreshTask, ClockFaceTask 21). */
    public static boolean needChangeColorByWallpaper;

    public static java.text.SimpleDateFormat getTimeFormat(LiuDigtalClock clock) {
        return new java.text.SimpleDateFormat(
                android.text.format.DateFormat.is24HourFormat(clock.getContext()) ? "HH:mm" : "h:mm", java.util.Locale.getDefault());
    }

    public static String getCalendarText(LiuDigtalClock clock) {
        return new java.text.SimpleDateFormat("EEE, MMM d", java.util.Locale.getDefault()).format(new java.util.Date());
    }

    /** The lines take the clock's text colour. */
    public static void refreshViews(LiuDigtalClock clock) {
        if (clock.clockTimeTv != null) {
            clock.clockTimeTv.setTextColor(clock.textColor);
        }
        if (clock.calendarTv != null) {
            clock.calendarTv.setTextColor(clock.textColor);
        }
    }
}
