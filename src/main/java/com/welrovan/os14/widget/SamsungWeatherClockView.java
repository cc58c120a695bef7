package com.welrovan.os14.widget;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.widget.core.WeatherLocation;

/**
 * Clock and weather widget (Samsung style). It shows the weather of {@link #location}, whose unit
 * is read from {@link #prefs}; {@link #animator} plays while the weather refreshes.
 */
public class SamsungWeatherClockView extends FrameLayout {
    public Animator animator;
    public WeatherLocation location;
    public SharedPreferences prefs;

    public SamsungWeatherClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prefs = context.getSharedPreferences("samsung_weather_clock", Context.MODE_PRIVATE);
    }

    /** Draws the widget again with the location's latest weather. */
    public void refresh() {
        invalidate();
    }
}
