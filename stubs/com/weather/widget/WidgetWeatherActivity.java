// Stand-in for com.weather.widget.WidgetWeatherActivity, the weather screen of the maker's unserved
// weather library: only the members this project calls. A query asks the one file server (the setting
// com.lib.request.ServerAddress, path /weather/<place>); without it, or with no file for the place, the
// answer is no data (null), which its callers treat as "no weather yet".
package com.weather.widget;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.widget.core.WeatherLocation;

public class WidgetWeatherActivity extends Activity {
    /** The key the shown location's weather reply is cached under. */
    public String cacheKey;
    /** The place typed or found that the weather is looked up for (WeatherLoader). */
    public String locationQuery;
    /** The location shown. */
    public WeatherLocation location = new WeatherLocation();
    /** The weather the widgets show, as last applied from a preview (colorswatch.ActionClickListener 16). */
    public static Object appliedWeatherInfo;

    public static void applyWeatherInfo(Object weatherInfo) {
        appliedWeatherInfo = weatherInfo;
    }

    /** Redraws a weather widget view with the applied weather. */
    public static void refreshWidget(android.view.View view) {
        view.invalidate();
    }

    /** Editor of the screen's settings ("unit": "C" or "F"), and the unit shown. */
    public SharedPreferences.Editor prefsEditor;
    public String currentUnit = "C";
    /** 1 while a known location is shown; locating while it is being looked up. */
    public int state;
    public boolean locating;
    /** The refresh button and its spin. */
    public android.view.View anchorView;
    public android.view.animation.Animation refreshAnimation;
    /** The weather clock that is told of the weather shown here (a tap on it opens this screen). */
    public static java.lang.ref.WeakReference<com.welrovan.os14.widget.SamsungWeatherClockView> boundClock;
    /** The key of the place whose weather was asked for last, and the replies fetched by key. */
    public static String launchedKey;
    private static final java.util.HashMap<String, String> replies = new java.util.HashMap<>();
    /** Takes the screen's messages (105: cached weather loaded, obj the WeatherData or null). */
    public final Handler handler = new app.handlers.MessageHandler3(this, 1);
    /** The view whose click refreshes the weather (SwitchTask 21 clicks it). */
    public android.view.View clickView;
    /** Shown while the weather is being fetched (UiDispatchRunnable 9 hides it). */
    public android.view.View progressView;

    /** Shows the weather of the location again: the click view's refresh. */
    public void refreshWeather() {
        if (clickView != null) {
            clickView.performClick();
        }
    }

    /** Fahrenheit reading to whole Celsius degrees; a value that is not a number comes back as it was. */
    public static String formatCelsius(String fahrenheit) {
        if (fahrenheit == null) {
            return null;
        }
        try {
            double f = Double.parseDouble(fahrenheit.trim());
            return String.valueOf(Math.round((f - 32) * 5 / 9));
        } catch (NumberFormatException e) {
            return fahrenheit;
        }
    }

    /** Readies the weather library for a widget's context; the stand-in keeps nothing, so there is nothing to do. */
    public static void initWeather(android.content.Context context) {
    }

    /** A tap on a weather view (ClickHandler 21): opens this weather screen. */
    public static void showWeather(android.view.View view) {
        android.content.Intent intent = new android.content.Intent(view.getContext(), WidgetWeatherActivity.class);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }

    /** Keeps when the weather was last updated. */
    public static void saveLastUpdate(long time, SharedPreferences.Editor editor) {
        editor.putLong("last_update", time).apply();
    }

    /** Keeps what is shown for a location. */
    public static void saveLocation(WeatherLocation location, SharedPreferences.Editor editor) {
        editor.putString("location_id", location.id)
                .putString("location_name", location.name)
                .putString("temperature", location.temperatureText)
                .putInt("icon_index", location.iconIndex)
                .putString("high", location.high)
                .putString("low", location.low)
                .apply();
    }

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

    /** Weather reply for a location query, from the server at /weather/<place>; null when there is none. */
    public static String queryWeather(String locationQuery) {
        try {
            return network.HttpHelper.request(new android.os.Bundle(),
                    "https://weather.invalid/weather/" + android.net.Uri.encode(locationQuery));
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Weather reply cached under a key by an earlier refresh; null when there is none. */
    public static String loadWeatherCache(String cacheKey) {
        synchronized (replies) {
            return replies.get(cacheKey);
        }
    }

    /** Marks the place whose weather is asked for next. */
    public static void launch(String key) {
        launchedKey = key;
    }

    /** Fetches the place's weather on a worker thread and keeps the reply under its key. */
    public static void refresh(app.widget.core.WeatherData info) {
        final String key = app.widget.core.WeatherData.toKey(info);
        final String place = info.locationName != null ? info.locationName : info.locationId;
        new Thread(() -> {
            String reply = queryWeather(place);
            if (reply != null) {
                synchronized (replies) {
                    replies.put(key, reply);
                }
            }
        }).start();
    }

    public static void bindClockView(com.welrovan.os14.widget.SamsungWeatherClockView clock) {
        boundClock = new java.lang.ref.WeakReference<>(clock);
    }

    public static void startWeatherActivity(android.content.Context context) {
        context.startActivity(new android.content.Intent(context, WidgetWeatherActivity.class)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Shows a known location: its weather reply is looked up under its id. */
    public void showLocation(WeatherLocation shown, android.content.Context context) {
        location = shown;
        cacheKey = shown.id;
        locating = false;
    }

    /** Looks the shown location's weather up again. */
    public void loadWeather() {
        locating = true;
        final String query = location != null && location.name != null ? location.name : cacheKey;
        new Thread(() -> {
            String reply = queryWeather(query);
            handler.post(() -> {
                locating = false;
                if (reply != null && cacheKey != null) {
                    synchronized (replies) {
                        replies.put(cacheKey, reply);
                    }
                }
            });
        }).start();
    }

    /** The screen's loading, weather and error views (none in the stand-in until a layout sets them). */
    public android.view.View loadingView;
    public android.view.View contentView;
    public android.view.View errorView;

    /** The key a location's weather is kept under: its id. */
    public static String toLocationKey(String locationId) {
        return locationId;
    }

    /**
     * Shows a weather reply (message 105, app.handlers.MessageHandler3 1): the location takes its name and its high
     * and low in the unit shown ("F" converts), it is kept under key, and the weather view replaces the loading one.
     */
    public static void updateWeather(WidgetWeatherActivity activity, app.widget.core.WeatherData weather, String unit,
            String key) {
        boolean fahrenheit = "F".equals(unit);
        activity.location.name = weather.locationName;
        activity.location.high = fahrenheit ? convertTemperature(weather.highTemp) : weather.highTemp;
        activity.location.low = fahrenheit ? convertTemperature(weather.lowTemp) : weather.lowTemp;
        activity.cacheKey = key;
        if (activity.loadingView != null) {
            activity.loadingView.setVisibility(android.view.View.INVISIBLE);
        }
        if (activity.errorView != null) {
            activity.errorView.setVisibility(android.view.View.INVISIBLE);
        }
        if (activity.contentView != null) {
            activity.contentView.setVisibility(android.view.View.VISIBLE);
        }
    }
}
