package com.welrovan.os14.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

/** Weather clock widget content (kind 8103, layout samsung_weather_clock): the time, today's date, weather icons and temperature. */
public class SamsungWeatherClockView extends LinearLayout {
    public TextView timeText;
    public TextView dateText;
    public TextView temperatureText;
    public ImageView iconView1;
    public ImageView iconView2;
    public ImageView iconView3;

    public SamsungWeatherClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
    }
}
