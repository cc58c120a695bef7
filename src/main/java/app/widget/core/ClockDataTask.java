/*
 * Runnable that shows the first entry of a weather array on a digital clock, together with the
 * location and time given at construction. A null first entry does nothing, and any exception
 * raised while showing it is swallowed.
 */
package app.widget.core;

import com.weather.widget.LiuDigtalClock;

public final class ClockDataTask implements Runnable {


    public final LiuDigtalClock clock;
    public final WeatherData[] items;
    public final WeatherLocation source;
    public final long time;

    public ClockDataTask(LiuDigtalClock clock, WeatherData[] list, WeatherLocation weatherLocation, long time) {
        this.clock = clock;
        this.items = list;
        this.source = weatherLocation;
        this.time = time;
    }

    @Override
    public void run() {
        try {
            WeatherData data = this.items[0];
            if (data != null) {
                LiuDigtalClock.showWeather(this.clock, data, this.source, this.time);
            }
        } catch (Exception e) {
        }
    }


}
