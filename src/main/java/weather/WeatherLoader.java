package weather;

import com.weather.widget.WidgetWeatherActivity;

/** Loads the weather of the screen's locationQuery (tiles.DispatchRunnable 10 runs it and posts message 105). */
public class WeatherLoader {
    public final WidgetWeatherActivity activity;

    public WeatherLoader(WidgetWeatherActivity activity) {
        this.activity = activity;
    }
}
