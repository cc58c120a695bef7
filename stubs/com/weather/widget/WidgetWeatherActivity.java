// Stand-in for com.weather.widget.WidgetWeatherActivity, the weather screen of the maker's unserved
// weather library: only the members this project calls. There is no weather server here, so the
// loader answers with no data (null), which its callers treat as "no weather yet".
package com.weather.widget;

import android.app.Activity;

public class WidgetWeatherActivity extends Activity {

    /** Celsius reading to whole Fahrenheit degrees; a value that is not a number comes back as it was. */
    public static String convertTemperature(String celsius) {
        if (celsius == null) {
            return null;
        }
        try {
            double c = Double.parseDouble(celsius.trim());
            return String.valueOf(Math.round(c * 9 / 5 + 32));
        } catch (NumberFormatException e) {
            return celsius;
        }
    }

    /** Weather reply for a location query: none without a weather server. */
    public static String queryWeather(String locationQuery) {
        return null;
    }

    /** Weather reply cached under a key by an earlier query: none, since no query can succeed here. */
    public static String loadWeatherCache(String cacheKey) {
        return null;
    }
}
