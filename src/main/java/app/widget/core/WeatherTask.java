package app.widget.core;

import android.widget.CheckBox;

import com.weather.widget.WidgetWeatherActivity;

/** The weather screen's unit row: its check box says Celsius (ClickDispatcher.kt 9 stores the unit). */
public final class WeatherTask {
    public final CheckBox unitCheck;
    public final WidgetWeatherActivity location;

    public WeatherTask(WidgetWeatherActivity location, CheckBox unitCheck) {
        this.location = location;
        this.unitCheck = unitCheck;
    }
}
