package com.welrovan.os14.widget;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.widget.core.WeatherLocation;
import com.welrovan.os14.launcher.R;

/**
 * Weather clock widget content (kind 8103, layout samsung_weather_clock): the time, today's date,
 * weather icons and temperature. It shows the weather of {@link #location}, whose unit is read from
 * {@link #prefs}; {@link #animator} plays while the weather refreshes.
 */
public class SamsungWeatherClockView extends LinearLayout {
    public Animator animator;
    public WeatherLocation location;
    public SharedPreferences prefs;
    public TextView timeText;
    public TextView dateText;
    public TextView temperatureText;
    public ImageView iconView1;
    public ImageView iconView2;
    public ImageView iconView3;

    public SamsungWeatherClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prefs = context.getSharedPreferences("samsung_weather_clock", Context.MODE_PRIVATE);
        // The place kept by WidgetWeatherActivity.saveLocation; none kept, no weather is asked for.
        if (prefs.getString("location_name", null) != null) {
            location = new WeatherLocation();
            location.id = prefs.getString("location_id", null);
            location.name = prefs.getString("location_name", null);
            location.temperatureText = prefs.getString("temperature", null);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        timeText = findViewById(R.id.weather_clock_time);
        dateText = findViewById(R.id.weather_clock_date);
        temperatureText = findViewById(R.id.weather_clock_temperature);
        iconView1 = findViewById(R.id.weather_clock_icon1);
        iconView2 = findViewById(R.id.weather_clock_icon2);
        iconView3 = findViewById(R.id.weather_clock_icon3);
        // A tap opens the weather screen (ClickDispatcher.kt 12).
        setOnClickListener(new com.welrovan.os14.draggablegridviewpager.ClickDispatcher(this, 12));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh();
        loadWeather();
    }

    /** Asks the server for the location's weather off the main thread; LauncherTaskRunnable 6 reads the reply. */
    public void loadWeather() {
        if (location == null) {
            return;
        }
        final String place = location.name;
        new Thread(() -> post(new app.anim.LauncherTaskRunnable(6,
                com.weather.widget.WidgetWeatherActivity.queryWeather(place), this))).start();
    }

    /** Draws the widget again with the location's latest weather: its place and temperature. */
    public void refresh() {
        if (location != null && location.temperatureText != null && temperatureText != null) {
            temperatureText.setText(location.name + " " + location.temperatureText);
            if (location.iconRes != 0) {
                iconView1.setImageResource(location.iconRes);
            }
        }
        invalidate();
    }
}
